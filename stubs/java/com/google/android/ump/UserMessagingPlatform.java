// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
// here. There is no consent service: a consent-information update finds that this user needs no
// consent form (status NOT_REQUIRED), so ads may be requested; callbacks fire at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new LocalConsentInformation();
        }
        return consentInformation;
    }

    /** Shows the form only when consent is required and not yet obtained; here it never is. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        if (information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(new FormError(1, "No consent form is available"));
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    private static final class LocalConsentInformation implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public synchronized void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Always NOT_REQUIRED and success at once; the real platform asks its server and can
            // fail.
            status = ConsentStatus.NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public synchronized int getConsentStatus() {
            return status;
        }

        @Override
        public synchronized boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }
    }
}
