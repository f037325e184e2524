// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
// here: the consent form and its dismissal callback.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** Called with null when the form closed normally (or was not needed). */
        void onConsentFormDismissed(FormError formError);
    }
}
