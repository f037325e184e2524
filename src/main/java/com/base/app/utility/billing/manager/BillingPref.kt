/*
 * Stores the premium flag in Kotpref preferences, false until set.
 */
package com.base.app.utility.billing.manager

import com.chibatching.kotpref.KotprefModel

object BillingPref : KotprefModel() {
    var isPremium by booleanPref(false)
}
