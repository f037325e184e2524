package com.base.app.ui.main

import core.BaseViewModel

/**
 * Adds nothing to BaseViewModel.
 */
class MainVM : BaseViewModel() {}
