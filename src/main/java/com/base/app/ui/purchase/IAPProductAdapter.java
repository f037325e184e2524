/*
 * Binds the purchase screen's product rows, where each item is a pair of a PurchaseItem and a
 * selected flag. One-time products show the one-time offer's formatted price. Subscriptions take
 * the offer from preferredSubscriptionOffer and one pricing phase from it. From that phase they
 * get a period label, a price line, and either the phase's own price or a computed weekly price.
 * Every row gets a promotion label for two product ids, selection colors, and a click object built
 * with the item and its position.
 */
package com.base.app.ui.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import billing.PricingPhasesKt;

import com.android.billingclient.api.ProductDetails;

import app.ui.binding.ListItemBinding;

import com.base.app.utility.billing.model.IAPProductType;
import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Pair;

import app.ui.purchase.PurchaseConstants;
import app.ui.purchase.PurchaseViewHolder;

import iap.PurchaseItem;

import kotlin.jvm.internal.Intrinsics;

import util.SubscriptionOffersKt;

/**
 * Raw ListAdapter whose items are Pair<PurchaseItem, Boolean>, as onBindViewHolder casts them.
 * Diffing is left to PurchaseConstants.ITEM_COMPARATOR.
 */
public final class IAPProductAdapter extends ListAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Receives a product and an index. This class never invokes it itself; the view holders and
     * click objects hold the adapter that owns it.
     */
    public final Function2<PurchaseItem, Integer, Unit> listener;

    public IAPProductAdapter(PurchaseActivity purchaseActivity, Function2<PurchaseItem, Integer, Unit> callback) {
        super(PurchaseConstants.ITEM_COMPARATOR);
        Intrinsics.checkNotNullParameter(purchaseActivity, "context");
        this.context = purchaseActivity;
        this.listener = callback;
        // Built once from the activity and reused by every onCreateViewHolder call.
        this.inflater = LayoutInflater.from(purchaseActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Pair pair = (Pair) item;
        PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) holder;
        PurchaseItem purchaseItem = (PurchaseItem) pair.getFirst();
        // The second half of the pair decides the colors chosen at the end of the bind.
        boolean isSelected = ((Boolean) pair.getSecond()).booleanValue();
        ListItemBinding listItemBinding = purchaseViewHolder.binding;
        ConstraintLayout root = listItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click object, resources and colors all use the adapter held by the holder, together
        // with that adapter's context.
        IAPProductAdapter adapter = purchaseViewHolder.adapter;
        // The click object captures this item and the position known at bind time.
        ViewExtensions.setSafeClickListener(root, new ProductBindListener(adapter, purchaseItem, position));
        // Binding field names don't match their roles. listView serves as the promotion label,
        // titleView as the price, buttonView as the title and iconView as the description.
        TextView promotionView = (TextView) listItemBinding.listView;
        Intrinsics.checkNotNullExpressionValue(promotionView, "tvPromotion");
        Context context = adapter.context;
        // The promotion label is shown only for the yearly and one-time products.
        promotionView.setVisibility((Intrinsics.areEqual(purchaseItem.productId, context.getString(R.string.iap_subs_yearly)) || Intrinsics.areEqual(purchaseItem.productId, context.getString(R.string.iap_subs_onetime))) ? View.VISIBLE : View.GONE);
        // One-time requires both conditions. An InApp item flagged as a subscription takes the
        // subscription path instead.
        boolean isOneTime = !purchaseItem.isSubscription && purchaseItem.type == IAPProductType.InApp;
        View priceView = listItemBinding.titleView;
        View titleView = listItemBinding.buttonView;
        View descriptionView = listItemBinding.iconView;
        // Holds either the one-time price or the subscription period label. If nothing sets it,
        // the view still gets an empty string.
        String label = "";
        ProductDetails productDetails = purchaseItem.productDetails;
        if (isOneTime) {
            ((TextView) titleView).setText(context.getString(R.string.onetime));
            TextView priceText = (TextView) priceView;
            // Each missing step, whether details, one-time offer or formatted price, leaves the
            // price text empty.
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    String formattedPrice = oneTimeOffer.getFormattedPrice();
                    if (formattedPrice != null) {
                        label = formattedPrice;
                    }
                }
            }
            priceText.setText(label);
            TextView descriptionText = (TextView) descriptionView;
            String string = context.getString(R.string.onetime_description);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = string.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            descriptionText.setText(lowerCase);
        } else if (productDetails != null) {
            // This path runs only with ProductDetails present. If no offer comes back, the title,
            // price and description are not set in this bind; they are also not set when the
            // details are null.
            ProductDetails.SubscriptionOfferDetails subscriptionOffer = SubscriptionOffersKt.preferredSubscriptionOffer(productDetails);
            if (subscriptionOffer != null) {
                ProductDetails.PricingPhase pricePhase = PricingPhasesKt.phaseOf(subscriptionOffer);
                TextView periodText = (TextView) titleView;
                Intrinsics.checkNotNullParameter(context, "context");
                String period = pricePhase != null ? pricePhase.getBillingPeriod() : null;
                // Billing periods are ISO 8601 durations.
                if (period != null) {
                    // The hashCode case narrows the match and equals confirms it. Only P1W, P1M
                    // and P1Y get a label, so a period such as P3M leaves the title empty.
                    switch (period.hashCode()) {
                        case 78476:
                            if (period.equals("P1M")) {
                                label = context.getString(R.string.monthly);
                                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                            }
                            break;
                        case 78486:
                            if (period.equals("P1W")) {
                                label = context.getString(R.string.weekly);
                                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                            }
                            break;
                        case 78488:
                            if (period.equals("P1Y")) {
                                label = context.getString(R.string.yearly);
                                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                            }
                            break;
                    }
                }
                periodText.setText(label);
                String productId = purchaseItem.productId;
                // Weekly products show the phase's own price over its lowercased period text.
                // Every other subscription shows an estimated price per week instead.
                if (Intrinsics.areEqual(productId, context.getString(R.string.iap_subs_weekly)) || Intrinsics.areEqual(productId, context.getString(R.string.iap_subs_weekly_b))) {
                    ((TextView) descriptionView).setText((pricePhase != null ? pricePhase.getFormattedPrice() : null) + "/" + (pricePhase != null ? PricingPhasesKt.periodText(pricePhase, context).toLowerCase(Locale.ROOT) : null));
                } else {
                    // The weekly figure is formatted with the currency of the device's default
                    // locale.
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
                    // Monthly plans are shown per week over 4 weeks, the others over 48 weeks.
                    long divisor = (Intrinsics.areEqual(productId, context.getString(R.string.iap_subs_monthly)) || Intrinsics.areEqual(productId, context.getString(R.string.iap_subs_monthly_b))) ? 4 : 48;
                    // The price is in micros, so 47,990,000 means 47.99. With no phase it is 0,
                    // and the text shows a zero amount.
                    long priceMicros = pricePhase != null ? pricePhase.getPriceAmountMicros() : 0L;
                    TextView weeklyPriceText = (TextView) descriptionView;
                    // A yearly phase of 47,990,000 micros gives 47.99 / 48 ≈ 0.9998, shown as
                    // about 1.00 per week. A monthly phase of 9,990,000 gives 9.99 / 4 = 2.4975,
                    // shown as about 2.50, with the final rounding done by the currency format.
                    weeklyPriceText.setText(currencyInstance.format(priceMicros / 1000000.0 / divisor) + "/" + context.getString(R.string.week));
                }
                TextView priceText = (TextView) priceView;
                String formattedPrice = pricePhase != null ? pricePhase.getFormattedPrice() : null;
                String periodLabel = pricePhase != null ? PricingPhasesKt.periodText(pricePhase, context).toLowerCase(Locale.ROOT) : null;
                // The price line pairs the phase's formatted price with its lowercased period text
                // for weekly and other plans alike.
                priceText.setText(formattedPrice + "/" + periodLabel);
            }
        }
        ViewGroup container = listItemBinding.container;
        // Selected rows get the select background and colorOnPrimary on title, description and
        // price. Other rows get the unselect background and colorOnSecondary60. Both branches set
        // all four, so a recycled row never keeps the other state's look.
        if (isSelected) {
            ((ConstraintLayout) container).setBackgroundResource(R.drawable.bg_item_iapp_select);
            ((TextView) titleView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnPrimary, context.getTheme()));
            ((TextView) descriptionView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnPrimary, context.getTheme()));
            ((TextView) priceView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnPrimary, context.getTheme()));
        } else {
            ((ConstraintLayout) container).setBackgroundResource(R.drawable.bg_item_iapp_unselect);
            ((TextView) titleView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnSecondary60, context.getTheme()));
            ((TextView) descriptionView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnSecondary60, context.getTheme()));
            ((TextView) priceView).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorOnSecondary60, context.getTheme()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false; RecyclerView attaches the row itself.
        View itemView = this.inflater.inflate(R.layout.item_inapp_product, parent, false);
        // missingId follows each lookup, so the exception names the first required child the
        // layout lacks. The checks run in order: cl_content, tvDescription, tvPrice, tvPromotion,
        // tvTitle.
        int missingId = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.cl_content);
        if (constraintLayout != null) {
            missingId = R.id.tvDescription;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDescription);
            if (descriptionView != null) {
                missingId = R.id.tvPrice;
                TextView priceView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPrice);
                if (priceView != null) {
                    missingId = R.id.tvPromotion;
                    TextView promotionView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPromotion);
                    if (promotionView != null) {
                        missingId = R.id.tvTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
                        if (titleView != null) {
                            // The inflated root is cast to ConstraintLayout, so item_inapp_product
                            // must have one at its root.
                            return new PurchaseViewHolder(this, new ListItemBinding((ConstraintLayout) itemView, constraintLayout, descriptionView, priceView, promotionView, titleView, 3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
