/*
 * Applies flow values to SettingActivity, with the mode chosen at construction. Mode 0 receives
 * the currency list, loads it into the pick-currency dialog and shows that dialog if it is not
 * already showing. Any other mode receives the premium flag and switches the ad area and action
 * label depending on whether the billing manager holds a saved purchase. Reflection exceptions
 * from showing the dialog are rethrown unchecked through sneakyThrow, so emit declares no checked
 * exceptions.
 */
package app.settings.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.SettingsBinding;

import com.base.app.ui.base.BaseActivity;
import com.base.app.ui.dialog.PickCurrencyDialog;
import com.base.app.ui.settings.SettingActivity;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsStateCollector implements FlowCollector {
    public final int mode;
    public final SettingActivity activity;

    public SettingsStateCollector(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (mode) {
                case 0:
                    {
                        List list = (List) value;
                        PickCurrencyDialog dialog = activity.pickCurrencyDialog.getValue();
                        dialog.currencyAdapter.getValue().submitList(list);
                        // The full list is kept on the dialog as well as in the adapter.
                        dialog.allCurrencies = list;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // isShowing stops each new emission from adding the dialog again; it is
                        // set only after the transaction is committed.
                        if (!dialog.isShowing) {
                            // Same as DialogFragment.show(), but committed allowing state loss
                            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                            dismissedField.setAccessible(true);
                            dismissedField.setBoolean(dialog, false);
                            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
                            shownByMeField.setAccessible(true);
                            shownByMeField.setBoolean(dialog, true);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(dialog, "LoadingDialog");
                            // commitAllowingStateLoss lets this run after the activity has saved
                            // its state, where commit would throw IllegalStateException.
                            transaction.commitAllowingStateLoss();
                            dialog.isShowing = true;
                        }
                        return unit;
                    }
                default:
                    {
                        boolean isPremium = (Boolean) value;
                        View adViewParent = ((SettingsBinding) activity.getBinding()).adViewParent;
                        // Visibility is set here from the premium flag and then set again below
                        // from the saved-purchase check, so the second step decides the final
                        // state.
                        adViewParent.setVisibility(!isPremium ? View.VISIBLE : View.GONE);
                        activity.getBillingManager();
                        // Without a saved purchase, a banner loads into adContainer and the label
                        // shows the feedback text; with one, the ad area is hidden and the label
                        // shows the refund request text.
                        if (!activity.getBillingManager().hasSavedPurchase()) {
                            View parent = ((SettingsBinding) activity.getBinding()).adViewParent;
                            parent.setVisibility(View.VISIBLE);
                            BaseActivity.loadMediumBanner(activity, ((SettingsBinding) activity.getBinding()).adContainer);
                            SettingsBinding binding = (SettingsBinding) activity.getBinding();
                            String text = activity.getString(R.string.feedback);
                            binding.actionText.setText(text);
                        } else {
                            FrameLayout parent = ((SettingsBinding) activity.getBinding()).adViewParent;
                            ViewExtensions.hide(parent);
                            SettingsBinding binding = (SettingsBinding) activity.getBinding();
                            String text = activity.getString(R.string.request_refund);
                            binding.actionText.setText(text);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without wrapping; the return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
