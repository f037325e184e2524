package app.ui.clicks;

import android.view.View;

import checks.Checks;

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
        Checks.checkParam("$this_onSingleClick", view);
        Function1<? super View, Unit> callback = this.clickListener;
        Checks.checkParam("$safeClickListener", callback);
        // Blocks further clicks until re-enabled 400 ms later.
        view.setClickable(false);
        Checks.checkNotNull(it);
        callback.invoke(it);
        // Kind 0 selects the branch that sets the view clickable again.
        view.postDelayed(new ViewRunnable(view,0), 400L);
    }
}
