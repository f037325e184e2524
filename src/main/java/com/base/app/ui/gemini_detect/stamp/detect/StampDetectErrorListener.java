/*
 * Reacts to a tap on an error dialog of the stamp result screen. The action code given at
 * construction, not the tapped button, selects the outcome on the owning activity:
 * finishAfterDelay or handleDetect.
 */
package com.base.app.ui.gemini_detect.stamp.detect;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class StampDetectErrorListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor. Only 0 to 3 lead away from the handleDetect path.
     */
    public final int action;
    /**
     * The stamp result screen on which each branch acts.
     */
    public final StampDetectResultActivity owner;

    public StampDetectErrorListener(StampDetectResultActivity stampDetectResultActivity, int i) {
        this.action = i;
        this.owner = stampDetectResultActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Actions 0 to 3 close the screen shortly after the tap (finishAfterDelay). Any other
        // value, negatives included, calls handleDetect directly.
        switch (this.action) {
            case 0: {
                // Throws before calling anything if the listener was created with a null activity.
                // Every branch repeats this check.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finishAfterDelay();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finishAfterDelay();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finishAfterDelay();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.finishAfterDelay();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.handleDetect();
                return;
            }
        }
    }
}
