/*
 * Wraps a source Flow so that collecting it sends each value through a MultiCollector bound to the
 * downstream collector, a numeric code and the stored activity. The id picks which activity type
 * is expected and which code is passed.
 */
package app.ui.purchase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collector.MultiCollector;

import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.purchase.PurchaseFreeTrialActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivityFlowCollector implements Flow {

  @NonNull
  public final Object activity;

  /**
   * Chooses the branch in collect: 0 expects a PurchaseActivity, 1 expects a
   * PurchaseFreeTrialActivity, and any other value passes the activity through uncast.
   */
  public final int id;

  @NonNull
  public final Flow source;

  public ActivityFlowCollector(@NonNull Flow source, @NonNull Object activity, int id) {
    this.id = id;
    this.source = source;
    this.activity = activity;
  }

  @Nullable
  @Override
  public final Object collect(@NonNull FlowCollector collector,
      @NonNull Continuation continuation) {
    Object result = Unit.INSTANCE;
    switch (id) {
      case 0: {
        // The cast runs before collection starts, so a wrong activity type fails with a
        // ClassCastException and the source is never collected.
        Object finalResult = source.collect(
            new MultiCollector(collector, 2, (PurchaseActivity) activity),
            continuation
        );
        // If collection ended without suspending, Unit is returned; otherwise the suspension
        // marker is handed back so the caller resumes later.
        return finalResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? finalResult : result;
      }
      case 1: {
        Object finalResult = source.collect(
            new MultiCollector(collector, 3, (PurchaseFreeTrialActivity) activity),
            continuation
        );
        return finalResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? finalResult : result;
      }
      default: {
        Object finalResult = source.collect(
            new MultiCollector(collector, 4, activity),
            continuation);
        return finalResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? finalResult : result;
      }
    }
  }
}
