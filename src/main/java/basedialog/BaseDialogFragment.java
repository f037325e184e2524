package basedialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.app.widget.dialog.ExitDialog;

import app.di.HiltBaseApplication;
import app.di.SingletonComponentImpl;

/**
 * Dialog base whose subclasses build their content from the inflater and container alone. A dialog
 * the system re-creates (after rotation, say) gets its billing and ads managers from the app's
 * singleton component, as the host would have handed them over.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Final, so subclasses implement only the two-argument form; savedInstanceState is never
     * passed on to them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only ExitDialog has its managers filled here; other subclasses get nothing from this
        // method.
        if (this instanceof ExitDialog) {
            ExitDialog dialog = (ExitDialog) this;
            // Each manager is filled only when null, so one handed over before attach is kept.
            if (dialog.billingManager == null || dialog.adsManager == null) {
                // The application must be a HiltBaseApplication whose component is a
                // SingletonComponentImpl, or these casts throw.
                SingletonComponentImpl component = (SingletonComponentImpl) ((HiltBaseApplication) context.getApplicationContext()).generatedComponent();
                if (dialog.billingManager == null) {
                    dialog.billingManager = (BillingManager) component.billingManagerProvider.get();
                }
                if (dialog.adsManager == null) {
                    dialog.adsManager = (AdsManager) component.adsManagerProvider.get();
                }
            }
        }
    }
}
