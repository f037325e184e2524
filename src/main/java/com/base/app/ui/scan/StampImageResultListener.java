/*
 * Routes the result of one of ScanStampActivity's image launchers, picked by the mode fixed at
 * construction. A successful result is wrapped with the activity in
 * ScanStampActivity$pickAndCropImageResultLauncher$1$1 for mode 0, or in
 * ScanStampActivity$cropImageResultLauncher$1$1 for any other mode. A failed result calls
 * showError on the activity.
 */
package com.base.app.ui.scan;

import ad.f_2;

import androidx.activity.result.ActivityResultCallback;

import detail.CoinDetailIntents;

import f7.o_2;

public final class StampImageResultListener implements ActivityResultCallback {

    public final ScanStampActivity activity;

    public final int mode;

    public StampImageResultListener(ScanStampActivity scanStampActivity, int i) {
        this.mode = i;
        this.activity = scanStampActivity;
    }

    @Override
    public final void onActivityResult(Object it) {
        // Any mode other than 0 takes the default crop branch. Each branch returns right after it
        // acts.
        switch (this.mode) {
            case 0:
                // The cast assumes the launcher delivers an o_2; any other result type throws
                // ClassCastException here.
                o_2 it2 = (o_2) it;
                CoinDetailIntents companion = ScanStampActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it2.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanStampActivity$pickAndCropImageResultLauncher$1$1(it2, this.activity, null), 3);
                    return;
                } else {
                    this.activity.showError();
                    return;
                }
            default:
                o_2 it3 = (o_2) it;
                CoinDetailIntents companion2 = ScanStampActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it3.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanStampActivity$cropImageResultLauncher$1$1(it3, this.activity, null), 3);
                    return;
                } else {
                    this.activity.showError();
                    return;
                }
        }
    }
}
