package consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ad consent (Google UMP) before ads are requested.
 */
class ConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Updates the consent information, shows the consent form when one is required, then calls
     * [onConsentGatheringComplete] with the error, if any.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after the update succeeded. The form appears only when required, and
                // formError is null when nothing went wrong.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError -> onConsentGatheringComplete(requestConsentError) },
        )
    }

    /**
     * Reflects the last consent information gathered. Ads should be requested only while it is
     * true.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    companion object {
        // Volatile lets a thread outside the lock see the instance once it is published.
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from each making one.
                // The application context keeps the singleton from holding an activity.
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
