/*
 * Binds Discover items from item_discover, each row showing a title and a thumbnail loaded through
 * Glide. A tap hands the row's Discover to a DiscoverClickCallback. onBindViewHolder reaches the
 * request manager and callbacks through the holder's adapter reference, and wraps each thumb in a
 * GlideUrl whose header supplier is built from that adapter. onCreateViewHolder builds a
 * CardTextBinding by hand and throws with the first missing view id.
 */
package com.base.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.Discover;
import com.bumptech.glide.RequestManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.CardTextBinding;

import com.bumptech.glide.load.model.GlideUrl;

import app.ui.list.DiscoverHolder;
import app.ui.list.DiscoverDiff;
import app.ui.list.MapSupplier;

import java.util.Map;

/**
 * List of Discover rows diffed with DiscoverDiff. Each row shows a title and a thumbnail.
 */
public final class CoinListAdapter extends ListAdapter {
    public final RequestManager requestManager;
    public final Function1<Discover, Unit> onItemClick;
    /**
     * Stored as given and not read in this file. It stays reachable to anything handed the
     * adapter, such as the MapSupplier built on each bind.
     */
    public final Map extras;
    /**
     * Built once from the constructor's Context and used for every inflate.
     */
    public final LayoutInflater inflater;

    public CoinListAdapter(Context context, RequestManager requestManager, Function1<Discover, Unit> onItemClick, Map extras) {
        super(DiscoverDiff.callback);
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
        this.extras = extras;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoverHolder discoverHolder = (DiscoverHolder) holder;
        // getItem returns the entry at this position in the list last submitted, and the cast
        // assumes it is a Discover.
        Discover discover = (Discover) getItem(position);
        CardTextBinding binding = discoverHolder.binding;
        binding.textView.setText(discover.getTitle());
        CoinListAdapter adapter = discoverHolder.adapter;
        RequestManager requestManager = adapter.requestManager;
        // The thumb is passed to Glide wrapped in a GlideUrl with a MapSupplier built from this
        // adapter, not as a plain string.
        GlideUrl imageUrl = new GlideUrl(discover.getThumb(), new MapSupplier(adapter, 1));
        // Calling into on iconView replaces any earlier request on that view, so a recycled row
        // shows this item's thumbnail once the load completes.
        requestManager.load(imageUrl).into((ImageView) binding.iconView);
        ConstraintLayout root = binding.getRoot();
        // The callback holds the Discover itself, so a tap reports the item bound here. A rebind
        // replaces the listener.
        ViewExtensions.setSafeClickListener(root, new DiscoverClickCallback(adapter, discover));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discover, parent, false);
        // missingId follows the lookups of iv_thumb and then tv_title, so the exception names the
        // first absent view.
        int missingId = R.id.iv_thumb;
        ImageView thumbView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_thumb);
        if (thumbView != null) {
            missingId = R.id.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
            if (titleView != null) {
                ConstraintLayout layout = (ConstraintLayout) itemView;
                CardTextBinding binding = new CardTextBinding(layout, thumbView, titleView, 1);
                return new DiscoverHolder(this, binding);
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
