/*
 * Drives a RecyclerView of catalogue entries. The row layout and holder class are picked by the
 * type string given at construction: "stamp", "banknote", or anything else for coins.
 * onCreateViewHolder inflates the matching card layout, finds its thumbnail, price and title
 * views, and wraps them in a CardImageBinding that goes to the holder along with this adapter.
 * onBindViewHolder then passes the entry at each position to the holder's bind, and setItems swaps
 * the whole list and redraws every row.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.ui.adapter.BanknoteViewHolder;
import com.base.app.ui.adapter.CoinViewHolder;
import com.base.app.ui.adapter.StampViewHolder;
import com.base.app.utility.billing.manager.BillingPref;
import com.base.data.domain.model.Catalogue;
import com.bumptech.glide.RequestManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.CardImageBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life; every row in one adapter shares the layout this selects.
     */
    public final String type;

    /**
     * Holds the caller's list object itself. A caller that changes that list must still call
     * setItems or a notify method before the view sees it.
     */
    public List<? extends Catalogue> items;

    public final LayoutInflater inflater;

    /**
     * Not used in this class; holders can reach it because they receive this adapter when created.
     */
    public final RequestManager requestManager;

    public final Function1<Catalogue, Unit> onItemClick;

    public CatalogueAdapter(
            Context context,
            String type,
            List<? extends Catalogue> data,
            RequestManager requestManager,
            Function1<Catalogue, Unit> onItemClick
    ) {
        super();
        // A null list fails here at construction, not later in getItemCount.
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.items = data;
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
        // Built once from the context and reused for every inflate below.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CatalogueViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String missingMessage = "Missing required view with ID: ";
        // viewType is ignored: getItemViewType is not overridden, so the layout depends only on
        // this field.
        String type = this.type;
        if (Intrinsics.areEqual(type, "stamp")) {
            View itemView = this.inflater.inflate(R.layout.item_catalogue_stamp, parent, false);
            // missingId is reassigned before each lookup so that when a view is missing, the exception
            // names the id that failed.
            int missingId = R.id.iv_thumb;
            ShapeableImageView ivThumb = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (ivThumb != null) {
                missingId = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (tvPrice != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (tvTitle != null) {
                        // The root of each catalogue layout must be a MaterialCardView for this
                        // cast to pass. The trailing int differs by branch (2 here, 1 for
                        // banknotes, 0 for coins) and stays paired with its layout.
                        CardImageBinding binding = new CardImageBinding((MaterialCardView) itemView, ivThumb, tvPrice, tvTitle, 2);
                        return new StampViewHolder(this, binding);
                    }
                }
            }
            // Reached when any lookup returned null. For example, if iv_thumb is found but
            // tv_price is not, missingId still holds R.id.tv_price, so the message names that id.
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        // Same three lookups as the stamp branch, applied to the banknote card layout.
        if (Intrinsics.areEqual(type, "banknote")) {
            View itemView = this.inflater.inflate(R.layout.item_catalogue_note, parent, false);
            int missingId = R.id.iv_thumb;
            ShapeableImageView ivThumb = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (ivThumb != null) {
                missingId = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (tvPrice != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (tvTitle != null) {
                        CardImageBinding binding = new CardImageBinding((MaterialCardView) itemView, ivThumb, tvPrice, tvTitle, 1);
                        return new BanknoteViewHolder(this, binding);
                    }
                }
            }
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        // Any type other than the two above, null included, gets the coin layout, because Kotlin's
        // areEqual compares null to a string as unequal.
        View itemView = this.inflater.inflate(R.layout.item_catalogue_coin, parent, false);
        int missingId = R.id.iv_thumb;
        ShapeableImageView ivThumb = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
        if (ivThumb != null) {
            missingId = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(itemView, missingId);
            if (tvPrice != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (tvTitle != null) {
                    CardImageBinding binding = new CardImageBinding((MaterialCardView) itemView, ivThumb, tvPrice, tvTitle, 0);
                    return new CoinViewHolder(this, binding);
                }
            }
        }
        throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
    }

    /**
     * Replaces the reference with no diffing. notifyDataSetChanged makes every visible row rebind,
     * so this suits whole-list swaps, not single edits.
     */
    public final void setItems(List<? extends Catalogue> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        notifyDataSetChanged();
    }
}
