/*
 * Base for catalogue rows: the item view is a MaterialCardView, and bind receives the Catalogue at
 * the row's position from CatalogueAdapter.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.base.data.domain.model.Catalogue;
import com.google.android.material.card.MaterialCardView;

public abstract class CatalogueViewHolder extends RecyclerView.ViewHolder {

    public CatalogueViewHolder(MaterialCardView itemView) {
        super(itemView);
    }

    public abstract void bind(Catalogue item);
}
