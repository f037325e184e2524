package com.base.app.ui.detect_result;

import android.content.DialogInterface;

import io.ktor.http.b_2;

import coroutine.Coroutines;

/**
 * One listener type serves several buttons of the detect-error dialog; option picks the action,
 * fixed when the listener is built.
 */
public final class DetectResultErrorDialogListener implements DialogInterface.OnClickListener {
    public final DetectResultActivity activity;
    public final int option;

    public DetectResultErrorDialogListener(DetectResultActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Options 0 to 3 each launch their own coroutine on the activity lifecycle; any other
        // value handles the error directly, with no coroutine.
        switch (this.option) {
            case 0:
                b_2.l(Coroutines.getLifecycleScope(activity), null, null,
                        new DetectResultActivity$showDialogDetectError$1$1(activity, null), 3);
                return;
            case 1:
                b_2.l(Coroutines.getLifecycleScope(activity), null, null,
                        new DetectResultActivity$showDialogDetectError$2$1(activity, null), 3);
                return;
            case 2:
                b_2.l(Coroutines.getLifecycleScope(activity), null, null,
                        new DetectResultActivity$showDialogDetectError$3$1(activity, null), 3);
                return;
            case 3:
                b_2.l(Coroutines.getLifecycleScope(activity), null, null,
                        new DetectResultActivity$showDialogDetectError$4$1(activity, null), 3);
                return;
            default:
                activity.handleDetectError();
                return;
        }
    }
}
