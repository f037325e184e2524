/*
 * Handles a button tap on an error dialog of the bank note result screen. The action code passed
 * in at construction decides the outcome on the owning activity: finishAfterDelay or handleDetect.
 * The index of the tapped button is never read.
 */
package com.base.app.ui.gemini_detect.banknote.detect;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class BankNoteDetectErrorListener implements DialogInterface.OnClickListener {
    /**
     * Fixed for the lifetime of the listener, so every tap on the same listener takes the same
     * branch.
     */
    public final int action;
    /**
     * The result screen that each branch calls into.
     */
    public final BankNoteDetectResultActivity owner;

    public BankNoteDetectErrorListener(BankNoteDetectResultActivity bankNoteDetectResultActivity, int i) {
        this.action = i;
        this.owner = bankNoteDetectResultActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Actions 0 to 3 close the screen shortly after the tap (finishAfterDelay). Any other
        // value, negatives included, calls handleDetect directly.
        switch (this.action) {
            case 0: {
                // Throws before any call if the listener was built with a null activity. The same
                // check guards each branch.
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
