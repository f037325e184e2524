package nativeview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.inject.NativeAdBinder
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Base of the native ad views: a frame holding one inflated ad layout with a `view_native_ad`. */
abstract class BaseAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Fills the layout's NativeAdView with [nativeAd]. */
    open fun bindNativeAd(nativeAd: NativeAd) {
        // A layout without a view_native_ad view is skipped silently instead of failing.
        val adView = findViewById<NativeAdView>(R.id.view_native_ad) ?: return
        NativeAdBinder.populateNativeAdView(nativeAd, adView)
    }

    /** Shows the ad's main image, blurred in the layout, behind the media. */
    fun bindMediaBlur(imageView: ImageView, nativeAd: NativeAd) {
        // Prefers the media content's main image and falls back to the first listed image. With
        // neither, a null drawable is set and the view is cleared.
        val drawable = nativeAd.mediaContent?.mainImage ?: nativeAd.images?.firstOrNull()?.drawable
        imageView.setImageDrawable(drawable)
    }
}
