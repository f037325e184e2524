/*
 * Shows one native ad row. bind takes the ad carried by a NativeAdContent item and passes it, with
 * the binding's NativeAdView, to NativeAdBinder.populateNativeAdView.
 */
package app.ui.list;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdContent;
import ads.NativeAdItem;
import app.ui.binding.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;
import app.inject.NativeAdBinder;

public final class NativeAdViewHolder extends AdViewHolder {

    public final NativeAdBinding binding;

    public NativeAdViewHolder(NativeAdBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public void bind(NativeAdItem item) {
        // Any other NativeAdItem leaves the row unchanged, so a reused view keeps whatever it last
        // showed.
        if (item instanceof NativeAdContent) {
            NativeAdContent content = (NativeAdContent) item;
            NativeAdView adView = this.binding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "viewNativeAd");
            NativeAdBinder.populateNativeAdView(content.nativeAd, adView);
        }
    }
}
