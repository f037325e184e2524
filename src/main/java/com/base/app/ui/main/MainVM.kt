/*
 * Declares a view model with no members beyond those inherited from BaseViewModel.
 */
package com.base.app.ui.main

import viewmodel.BaseViewModel

class MainVM : BaseViewModel() {}
