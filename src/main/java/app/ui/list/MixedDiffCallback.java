/*
 * One DiffUtil callback whose behavior is chosen by the kind given at construction: 0 for native
 * ad rows, 1 for DetectResult, 2 for Discover, 3 for ChatMessage, and any other value for a Pair
 * of PurchaseItem and Boolean. All three methods switch on the same kind, so a list may hold only
 * the type its kind expects, or the casts throw ClassCastException. Only kind 4 produces a change
 * payload.
 */
package app.ui.list;

import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.Coin;
import com.base.data.domain.model.DetectResult;
import com.base.data.domain.model.Discover;
import androidx.recyclerview.widget.DiffUtil;

import ads.AdPlaceholderItem;
import ads.NativeAdContent;
import ads.NativeAdItem;
import kotlin.Pair;
import iap.PurchaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class MixedDiffCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Fixed after construction; DiscoverDiff uses 2.
     */
    public final int kind;

    public MixedDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                // True when the Boolean flag flipped: old false and new true gives !false == true.
                // DiffUtil asks for a payload only after the items match by product id but differ
                // in content, so an unchanged flag with a changed PurchaseItem yields FALSE, not
                // null.
                return Boolean.valueOf(!((Boolean) ((Pair) obj).getSecond()).booleanValue() == ((Boolean) ((Pair) obj2).getSecond()).booleanValue());
            default:
                // Every other kind returns null, which makes RecyclerView do a full rebind of the
                // changed row.
                return null;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NativeAdItem oldItem = (NativeAdItem) obj;
                NativeAdItem newItem = (NativeAdItem) obj2;
                // Placeholders compare their coins, ad content compares its native ad, and a mixed
                // pair falls back to equals on the items themselves.
                if (oldItem instanceof AdPlaceholderItem && newItem instanceof AdPlaceholderItem) {
                    return Intrinsics.areEqual(((AdPlaceholderItem) oldItem).coin, ((AdPlaceholderItem) newItem).coin);
                } else if (oldItem instanceof NativeAdContent && newItem instanceof NativeAdContent) {
                    return Intrinsics.areEqual(((NativeAdContent) oldItem).nativeAd, ((NativeAdContent) newItem).nativeAd);
                } else {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            case 3:
                return Intrinsics.areEqual((ChatMessage) obj, (ChatMessage) obj2);
            case 1:
                return Intrinsics.areEqual((DetectResult) obj, (DetectResult) obj2);
            case 2:
                Discover oldDiscover = (Discover) obj;
                Discover newDiscover = (Discover) obj2;
                // Only getContent is compared, so a change limited to other Discover fields does
                // not rebind the row.
                return Intrinsics.areEqual(oldDiscover.getContent(), newDiscover.getContent());
            default:
                return Intrinsics.areEqual((Pair) obj, (Pair) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NativeAdItem oldItem = (NativeAdItem) obj;
                NativeAdItem newItem = (NativeAdItem) obj2;
                if (oldItem instanceof AdPlaceholderItem && newItem instanceof AdPlaceholderItem) {
                    // Two placeholders for the same coin id count as the same row even if the coin
                    // changed; the content check in case 0 then triggers a rebind.
                    return Intrinsics.areEqual(((Coin) ((AdPlaceholderItem) oldItem).coin).getId(), ((Coin) ((AdPlaceholderItem) newItem).coin).getId());
                } else if (oldItem instanceof NativeAdContent && newItem instanceof NativeAdContent) {
                    return Intrinsics.areEqual(((NativeAdContent) oldItem).nativeAd, ((NativeAdContent) newItem).nativeAd);
                } else {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            case 3:
                ChatMessage oldMessage = (ChatMessage) obj;
                ChatMessage newMessage = (ChatMessage) obj2;
                return Intrinsics.areEqual(oldMessage.getId(), newMessage.getId());
            case 1:
                DetectResult oldDetect = (DetectResult) obj;
                DetectResult newDetect = (DetectResult) obj2;
                // Detection results are matched by page URL.
                return Intrinsics.areEqual(oldDetect.getPageUrl(), newDetect.getPageUrl());
            case 2:
                Discover oldDiscover = (Discover) obj;
                Discover newDiscover = (Discover) obj2;
                return Intrinsics.areEqual(oldDiscover.getId(), newDiscover.getId());
            // Only the product id is compared. The Boolean flag is ignored here and handled in getChangePayload.
            default:
                Pair<PurchaseItem, Boolean> oldPurchase = (Pair) obj;
                Pair<PurchaseItem, Boolean> newPurchase = (Pair) obj2;
                return Intrinsics.areEqual(oldPurchase.getFirst().productId, newPurchase.getFirst().productId);
        }

    }
}
