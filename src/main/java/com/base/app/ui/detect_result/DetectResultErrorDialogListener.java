/*
 * Uses the option fixed at construction to choose what a dialog click does. Options 0 to 3 each
 * launch a different finishing body on the activity's lifecycle scope, so that work is cancelled
 * if the activity's lifecycle is destroyed. Any other option calls handleDetectError directly,
 * without a coroutine.
 */
package com.base.app.ui.detect_result;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DetectResultErrorDialogListener implements DialogInterface.OnClickListener {
    public final DetectResultActivity activity;
    public final int option;

    public DetectResultErrorDialogListener(DetectResultActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    /**
     * The dialog and which arguments are ignored; only option decides the action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.option) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new FinishAfterTimeoutError(activity).invoke(cont));
                return;
            case 1:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new FinishAfterServerError(activity).invoke(cont));
                return;
            case 2:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new FinishAfterEmptyResult(activity).invoke(cont));
                return;
            case 3:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new FinishAfterUnknownError(activity).invoke(cont));
                return;
            // For example, option 4 or -1 lands here, and handleDetectError runs synchronously on
            // the thread that delivered the click.
            default:
                activity.handleDetectError();
                return;
        }
    }
}
