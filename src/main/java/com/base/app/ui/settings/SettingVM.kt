package com.base.app.ui.settings

import k4.c_2

/**
 * Declares no members of its own; everything comes from c_2.
 */
class SettingVM : c_2() {
}
