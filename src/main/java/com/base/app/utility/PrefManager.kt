package com.base.app.utility

import com.chibatching.kotpref.KotprefModel

object PrefManager : KotprefModel() {
    var isFirstOpenApp by booleanPref(true)

    var isShowTipFirst by booleanPref(true)

    var isFreeViewDetailUsed by booleanPref(false)

    var isShowOnboarding by booleanPref(false)

    var isHasShowedIntroChatAI by booleanPref(false)

    /**
     * Stored as a single string with an empty default, so code reading it must handle the empty
     * case before parsing.
     */
    var requestTimestamps by stringPref("")

    /**
     * The code, symbol and name default to US dollars until another currency is saved.
     */
    var currentCurrencyCode by stringPref("usd")

    var currentCurrencySymbol by stringPref("$")
    var currentCurrencyName by stringPref("US dollars")

    var isHasClickToolTip by booleanPref(false)

    var isHasShowDialogPreferredCurrency by booleanPref(false)

    /** Reset to false at every launch by the splash screen; set once a language is picked. */
    var isSelectedLang by booleanPref(false)
}
