/*
 * Routes the result of one of ScanCoinActivity's image launchers, picked by the mode fixed at
 * construction. A successful result is wrapped with the activity in
 * ScanCoinActivity$pickAndCropImageResultLauncher$1$1 for mode 0, or in
 * ScanCoinActivity$cropImageResultLauncher$1$1 for any other mode. A failed result calls
 * showLoadError instead.
 */
package com.base.app.ui.scan;

import ad.f_2;

import androidx.activity.result.ActivityResultCallback;

import coin.CoinScanCompanion;

import f7.o_2;

public final class CoinImageResultListener implements ActivityResultCallback {

    public final ScanCoinActivity activity;

    public final int mode;

    public CoinImageResultListener(ScanCoinActivity scanCoinActivity, int i) {
        this.mode = i;
        this.activity = scanCoinActivity;
    }

    @Override
    public final void onActivityResult(Object it) {
        // Any mode other than 0 takes the default crop branch. Each branch returns right after it
        // acts, so nothing runs after the switch.
        switch (this.mode) {
            case 0:
                o_2 it2 = (o_2) it;
                CoinScanCompanion companion = ScanCoinActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it2.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanCoinActivity$pickAndCropImageResultLauncher$1$1(it2, this.activity, null), 3);
                    return;
                } else {
                    this.activity.showLoadError();
                    return;
                }
            default:
                o_2 it3 = (o_2) it;
                CoinScanCompanion companion2 = ScanCoinActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it3.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanCoinActivity$cropImageResultLauncher$1$1(it3, this.activity, null), 3);
                    return;
                } else {
                    this.activity.showLoadError();
                    return;
                }
        }
    }
}
