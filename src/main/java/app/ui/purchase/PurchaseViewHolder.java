/*
 * View holder that keeps one item's ListItemBinding together with its owning IAPProductAdapter,
 * using the binding's root as the item view.
 */
package app.ui.purchase;

import androidx.annotation.NonNull;

import app.ui.binding.ListItemBinding;

import com.base.app.ui.purchase.IAPProductAdapter;

public final class PurchaseViewHolder extends ConstraintViewHolder {

  @NonNull
  public final ListItemBinding binding;

  @NonNull
  public final IAPProductAdapter adapter;

  public PurchaseViewHolder(@NonNull IAPProductAdapter adapter,
      @NonNull ListItemBinding binding) {
    // binding.root has to be a ConstraintLayout, because the superclass constructor takes only
    // that type.
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }
}
