/*
 * Switches the result screen's toolbar between two looks as its view scrolls. At or beyond
 * DetectResultActivity.TOOLBAR_OPAQUE_SCROLL_Y it shows the title on a white background with
 * colorOnPrimary tints. Below that it hides the title over a transparent background with white
 * tints. Every scroll event reapplies the full style, even when the threshold was not crossed.
 */
package app.detect;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.DetectResultBinding;

import com.base.app.ui.detect_result.DetectResultActivity;
import com.base.app.widget.BlurTextView;
import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.button.MaterialButton;

public final class ToolbarScrollListener implements View.OnScrollChangeListener {
    public final DetectResultBinding binding;
    public final DetectResultActivity activity;

    public ToolbarScrollListener(DetectResultBinding binding, DetectResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll from which the toolbar changes.
        int expectedScrollY = DetectResultActivity.TOOLBAR_OPAQUE_SCROLL_Y;
        BlurTextView titleToolbar = binding.tvTitleToolbar;
        ImageView iconView = binding.iconView;
        MaterialButton actionButton = binding.actionButton;
        View toolbarView = binding.toolbarView;
        // Past 475 px of scroll the toolbar turns opaque and shows its title.
        if (scrollY >= expectedScrollY) {
            ViewExtensions.show(titleToolbar);
            toolbarView.setBackgroundResource(android.R.color.white);
            actionButton.setIconTintResource(R.color.colorOnPrimary);
            // MULTIPLY combines the tint with the icon's pixels. White therefore leaves the icon's
            // own colors as they are, while colorOnPrimary pulls them toward that color.
            iconView.setColorFilter(activity.getColor(R.color.colorOnPrimary), PorterDuff.Mode.MULTIPLY);
        } else {
            ViewExtensions.hide(titleToolbar);
            toolbarView.setBackgroundResource(android.R.color.transparent);
            actionButton.setIconTintResource(android.R.color.white);
            iconView.setColorFilter(activity.getColor(android.R.color.white), PorterDuff.Mode.MULTIPLY);
        }
    }
}
