/*
 * Handles the two outcomes of an image capture for whichever scan screen the mode names: 0 for
 * ScanBanknoteActivity, 1 for ScanCoinActivity, and any other value for ScanStampActivity. b
 * receives results that may hold a Uri, resolves a Uri, and passes it with the activity into that
 * screen's onImageSaved class. a receives an ImageCaptureException and passes only the activity
 * into the screen's onError class.
 */
package com.base.app.ui.scan;

import ad.f_2;

import android.net.Uri;

import androidx.camera.core.ImageCaptureException;

import java.io.File;

import app.hilt.HiltActivityBase;

import com.base.app.ui.base.BaseActivity;

import v.b0_2;
import v.d0_2;

public final class ScanImageCaptureCallback implements b0_2 {
    public final BaseActivity activity;
    public final File outputFile;
    /**
     * Must match the activity's concrete type, because each branch casts activity to the class its
     * mode names; a mismatch throws ClassCastException.
     */
    public final int mode;

    public ScanImageCaptureCallback(HiltActivityBase hiltActivityBase, File file, int i) {
        this.mode = i;
        this.activity = hiltActivityBase;
        this.outputFile = file;
    }

    @Override
    public final void b(d0_2 outputFileResults) {
        switch (this.mode) {
            case 0:
                Uri uriFromFile = outputFileResults.a;
                // If the results carry no Uri, one is built from outputFile, so outputFile should
                // be the same file the capture was told to write.
                if (uriFromFile == null) {
                    uriFromFile = Uri.fromFile(this.outputFile);
                }
                io.ktor.http.b_2.l(z8.a_2.u((ScanBanknoteActivity) this.activity), null, null, new ScanBanknoteActivity$addEventForViews$1$3$1$1$onImageSaved$1(uriFromFile, (ScanBanknoteActivity) this.activity, null), 3);
                break;
            case 1:
                Uri uriFromFile2 = outputFileResults.a;
                if (uriFromFile2 == null) {
                    uriFromFile2 = Uri.fromFile(this.outputFile);
                }
                io.ktor.http.b_2.l(z8.a_2.u((ScanCoinActivity) this.activity), null, null, new ScanCoinActivity$addEventForViews$1$3$1$1$onImageSaved$1(uriFromFile2, (ScanCoinActivity) this.activity, null), 3);
                break;
            // Every mode other than 0 and 1 lands here, so an unknown mode is treated as a stamp
            // scan.
            default:
                Uri uriFromFile3 = outputFileResults.a;
                if (uriFromFile3 == null) {
                    uriFromFile3 = Uri.fromFile(this.outputFile);
                }
                io.ktor.http.b_2.l(z8.a_2.u((ScanStampActivity) this.activity), null, null, new ScanStampActivity$addEventForViews$1$3$1$1$onImageSaved$1(uriFromFile3, (ScanStampActivity) this.activity, null), 3);
                break;
        }
    }

    @Override
    public final void a(ImageCaptureException exc) {
        switch (this.mode) {
            case 0:
                f_2.k("exc", exc);
                // The exception is not passed on; the onError class is given only the activity.
                ScanBanknoteActivity scanBanknoteActivity = (ScanBanknoteActivity) this.activity;
                io.ktor.http.b_2.l(z8.a_2.u(scanBanknoteActivity), null, null, new ScanBanknoteActivity$addEventForViews$1$3$1$1$onError$1(scanBanknoteActivity, null), 3);
                break;
            case 1:
                f_2.k("exc", exc);
                ScanCoinActivity scanCoinActivity = (ScanCoinActivity) this.activity;
                io.ktor.http.b_2.l(z8.a_2.u(scanCoinActivity), null, null, new ScanCoinActivity$addEventForViews$1$3$1$1$onError$1(scanCoinActivity, null), 3);
                break;
            default:
                f_2.k("exc", exc);
                ScanStampActivity scanStampActivity = (ScanStampActivity) this.activity;
                io.ktor.http.b_2.l(z8.a_2.u(scanStampActivity), null, null, new ScanStampActivity$addEventForViews$1$3$1$1$onError$1(scanStampActivity, null), 3);
                break;
        }
    }
}
