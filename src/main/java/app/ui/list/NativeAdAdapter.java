/*
 * Feeds a RecyclerView a mixed list of coin placeholder rows and native ad rows, diffed by the
 * shared NativeAdItemDiff callback. getItemViewType tells the two apart by the item's class.
 * onCreateViewHolder inflates either the coin card or the large native ad layout for that number
 * and wraps the found child views in a binding. onBindViewHolder passes each item to its
 * AdViewHolder's bind. Coin rows get a CoinGridViewHolder tied to this adapter, so they can reach
 * its request manager, click callback and adTypes map, while ad rows get a NativeAdViewHolder that
 * needs only its binding.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.base.app.ui.adapter.CoinGridViewHolder;
import com.bumptech.glide.RequestManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ads.AdPlaceholderItem;
import ads.NativeAdContent;
import ads.NativeAdItem;
import app.ui.binding.CardImageBinding;
import app.ui.binding.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.base.data.domain.model.Coin;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class NativeAdAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Not used in this class; coin holders receive this adapter and can reach it.
     */
    public final RequestManager requestManager;

    public final Function1<Coin, Unit> onItemClick;

    /**
     * Read by MapSupplier.getHeaders when its kind is 0, so this map serves as the Glide request
     * headers.
     */
    public final Map adTypes;

    public final LayoutInflater inflater;

    public NativeAdAdapter(Context context,
                           RequestManager requestManager,
                           Function1<Coin, Unit> onItemClick,
                           Map adTypes
    ) {
        // The callback is a static shared instance, so every NativeAdAdapter diffs with the same
        // rules.
        super(NativeAdItemDiff.callback);
        Intrinsics.checkNotNullParameter(context, "context");
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
        this.adTypes = adTypes;
        // Built once from the context and reused for every inflate in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Placeholders map to 1 (item_coin layout) and ad content maps to 2 (native ad layout). onCreateViewHolder
     * depends on these numbers.
     */
    @Override
    public int getItemViewType(int position) {
        NativeAdItem item = (NativeAdItem) getItem(position);
        // NativeAdContent is tested first, so an item matching both checks counts as an ad.
        if (item instanceof NativeAdContent) {
            return 2;
        }
        else if (item instanceof AdPlaceholderItem) {
            return 1;
        }
        else {
            // Also thrown for a null item, since instanceof is false for null.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holders made below must extend AdViewHolder, or this cast throws
        // ClassCastException.
        AdViewHolder base = (AdViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        base.bind((NativeAdItem) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String missingMessage = "Missing required view with ID: ";
        if (viewType == 1) {
            // Placeholder rows reuse the coin grid card, so this layout's root must be a
            // MaterialCardView.
            View itemView = this.inflater.inflate(R.layout.item_coin, parent, false);
            int missingId = R.id.iv_thumb;
            ShapeableImageView ivThumb = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (ivThumb != null) {
                missingId = R.id.tv_country;
                TextView tvCountry = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (tvCountry != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (tvTitle != null) {
                        // Here the country view fills the slot that the catalogue layouts give to
                        // the price view, and the trailing int is 3.
                        CardImageBinding binding = new CardImageBinding((MaterialCardView) itemView, ivThumb, tvCountry, tvTitle, 3);
                        // The holder receives this adapter, which is how it can reach the request
                        // manager, click callback and adTypes.
                        return new CoinGridViewHolder(this, binding);
                    }
                }
            }
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        else if (viewType == 2) {
            // Eight child views are required, and the root must be a FrameLayout to match
            // AdViewHolder's constructor.
            View itemView = this.inflater.inflate(R.layout.layout_large_native_ad, parent, false);
            int missingId = R.id.ad_app_icon;
            ImageView imageViewAppIcon = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (imageViewAppIcon != null) {
                missingId = R.id.ad_body;
                TextView textViewBody = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (textViewBody != null) {
                    missingId = R.id.ad_call_to_action;
                    TextView buttonCallToAction = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (buttonCallToAction != null) {
                        missingId = R.id.ad_headline;
                        TextView textViewHeadline = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                        if (textViewHeadline != null) {
                            missingId = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(itemView, missingId);
                            if (mediaView != null) {
                                missingId = R.id.ad_stars;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(itemView, missingId);
                                if (ratingBar != null) {
                                    missingId = R.id.tv_ad;
                                    TextView tvTag = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                    if (tvTag != null) {
                                        missingId = R.id.view_native_ad;
                                        NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(itemView, missingId);
                                        if (adView != null) {
                                            // Every lookup succeeded, so the binding holds
                                            // non-null views for all eight ids.
                                            NativeAdBinding binding = new NativeAdBinding((FrameLayout) itemView, imageViewAppIcon, textViewBody, buttonCallToAction, textViewHeadline, mediaView, ratingBar, tvTag, adView);
                                            // Unlike the coin branch, no adapter reference is
                                            // passed, because this holder only forwards the ad to
                                            // its binder.
                                            return new NativeAdViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null. For example, if ad_media is missing,
            // missingId holds R.id.ad_media and the message names it.
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        else {
            // Only the values returned by getItemViewType are valid here.
            throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }
}
