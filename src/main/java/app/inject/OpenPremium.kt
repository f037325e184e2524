package app.inject

import android.app.Activity
import app.intro.ImageLoaderHelper

/**
 * Opens the purchase screen with the given open type (tracked as the unlock source). It only
 * opens the screen: premium still comes only from a purchase that billing reports.
 */
fun openPremium(activity: Activity, openType: String) {
    // A new helper is built on every call, so nothing is kept between opens.
    activity.startActivity(ImageLoaderHelper(6).createTypedIntent(activity, openType))
}
