package com.base.app.ui.language

/**
 * One row of the language list: its display name, its locale tag ("system" follows the device)
 * and whether it is the one marked as chosen.
 */
data class Language(val name: String, val code: String?, val isSelected: Boolean = false)
