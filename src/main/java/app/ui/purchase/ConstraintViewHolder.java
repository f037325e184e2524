/*
 * Abstract RecyclerView view holder whose constructor accepts only a ConstraintLayout as the item
 * root.
 */
package app.ui.purchase;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintViewHolder extends RecyclerView.ViewHolder {

  public ConstraintViewHolder(@NonNull ConstraintLayout view) {
    super(view);
  }
}
