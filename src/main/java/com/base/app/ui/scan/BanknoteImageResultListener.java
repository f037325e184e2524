/*
 * Routes the result of one of ScanBanknoteActivity's image launchers, picked by the mode fixed at
 * construction. A result whose isSuccessful() is true is handed to io.ktor.http.b_2.l: for mode 0
 * it is wrapped with the activity in ScanBanknoteActivity$pickAndCropImageResultLauncher$1$1, and
 * for any other mode in ScanBanknoteActivity$cropImageResultLauncher$1$1. A failed result calls
 * showLoadError on the activity instead.
 */
package com.base.app.ui.scan;

import ad.f_2;

import androidx.activity.result.ActivityResultCallback;

import banknote.BanknoteScanCompanion;

import f7.o_2;

public final class BanknoteImageResultListener implements ActivityResultCallback {

    public final ScanBanknoteActivity activity;

    /**
     * 0 selects the pick-and-crop branch; every other value, including 1, selects the crop branch.
     */
    public final int mode;

    public BanknoteImageResultListener(ScanBanknoteActivity scanBanknoteActivity, int i) {
        this.mode = i;
        this.activity = scanBanknoteActivity;
    }

    @Override
    public final void onActivityResult(Object it) {
        switch (this.mode) {
            case 0:
                // The cast assumes the launcher delivers an o_2; any other result type throws
                // ClassCastException here.
                o_2 it2 = (o_2) it;
                BanknoteScanCompanion companion = com.base.app.ui.scan.ScanBanknoteActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it2.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanBanknoteActivity$pickAndCropImageResultLauncher$1$1(it2, this.activity, null), 3);
                    break;
                } else {
                    this.activity.showLoadError();
                    break;
                }
            default:
                o_2 it3 = (o_2) it;
                BanknoteScanCompanion companion2 = com.base.app.ui.scan.ScanBanknoteActivity.Companion;
                f_2.k("this$0", this.activity);
                if (it3.isSuccessful()) {
                    io.ktor.http.b_2.l(z8.a_2.u(this.activity), null, null, new ScanBanknoteActivity$cropImageResultLauncher$1$1(it3, this.activity, null), 3);
                    break;
                } else {
                    this.activity.showLoadError();
                    break;
                }
        }
    }
}
