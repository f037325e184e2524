/*
 * Deferred view action whose kind picks the work: 0 makes the view clickable again, as
 * SafeClickListener schedules it, and any other value asks the view to redo layout.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRunnable implements Runnable {

    public final View view;

    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "$this_onSingleClick");
                view.setClickable(true);
                return;
            default:
                view.requestLayout();
                return;
        }
    }
}
