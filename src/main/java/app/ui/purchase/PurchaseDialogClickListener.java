/*
 * Dialog click handler whose stored id decides, on any button, whether the held activity navigates
 * onward or closes. It casts the activity to the type that id expects.
 */
package app.ui.purchase;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.hilt.HiltActivityBase;

import com.base.app.ui.base.BaseActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.purchase.PurchaseFreeTrialActivity;
import com.base.app.ui.purchase.PurchaseSaleOffActivity;

/**
 * Dialog button handler that leaves the screen after a purchase; id selects
 * which purchase activity type is expected.
 */
public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * 0 calls PurchaseActivity.navigateNext, 1 finishes a PurchaseFreeTrialActivity, and any other
   * value calls finishActivity on a PurchaseSaleOffActivity.
   */
  public final int id;

  @NonNull
  public final BaseActivity activity;

  public PurchaseDialogClickListener(@NonNull HiltActivityBase activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  /**
   * Neither the dialog nor the pressed button is read, so every button runs the same action.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (id) {
      case 0: {
        PurchaseActivity activity = (PurchaseActivity) this.activity;
        PurchaseActivity.navigateNext(activity);
        break;
      }
      case 1: {
        PurchaseFreeTrialActivity activity = (PurchaseFreeTrialActivity) this.activity;
        activity.finish();
        break;
      }
      default: {
        PurchaseSaleOffActivity activity = (PurchaseSaleOffActivity) this.activity;
        activity.finishActivity();
        break;
      }
    }
  }
}
