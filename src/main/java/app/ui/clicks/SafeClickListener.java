/*
 * Debounces clicks on a view: onClick makes the view unclickable, runs the wrapped listener with
 * the clicked view, then schedules a ViewRunnable of kind 0 that makes the view clickable again.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeClickListener implements View.OnClickListener {

    public final View view;
    public final Function1<? super View, Unit> clickListener;

    public SafeClickListener(View view, Function1<? super View, Unit> clickListener) {
        this.view = view;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_onSingleClick");
        Function1<? super View, Unit> callback = this.clickListener;
        Intrinsics.checkNotNullParameter(callback, "$safeClickListener");
        // Blocks further clicks until re-enabled 400 ms later.
        view.setClickable(false);
        Intrinsics.checkNotNull(it);
        callback.invoke(it);
        // Kind 0 selects the ViewRunnable branch that calls setClickable(true) on this same view.
        view.postDelayed(new ViewRunnable(view,0), 400L);
    }
}
