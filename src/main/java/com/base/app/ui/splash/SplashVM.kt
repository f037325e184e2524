package com.base.app.ui.splash

import viewmodel.BaseViewModel

/**
 * Declares no members of its own; everything comes from BaseViewModel.
 */
class SplashVM : BaseViewModel() {
}
