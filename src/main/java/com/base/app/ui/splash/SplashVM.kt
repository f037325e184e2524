package com.base.app.ui.splash

import k4.c_2

/**
 * Declares no members of its own; everything comes from c_2.
 */
class SplashVM : c_2() {
}
