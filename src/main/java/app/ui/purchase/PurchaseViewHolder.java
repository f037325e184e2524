package app.ui.purchase;

import androidx.annotation.NonNull;

import app.ui.binding.ListItemBinding;

import com.base.app.ui.purchase.PurchaseAdapter;

/**
 * Holds one list row's binding together with the adapter that created it, so click handling can
 * reach both.
 */
public final class PurchaseViewHolder extends ConstraintViewHolder {

  @NonNull
  public final ListItemBinding binding;

  @NonNull
  public final PurchaseAdapter adapter;

  public PurchaseViewHolder(@NonNull PurchaseAdapter adapter,
      @NonNull ListItemBinding binding) {
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }
}
