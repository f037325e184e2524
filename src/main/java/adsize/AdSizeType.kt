package adsize

import com.google.android.gms.ads.AdSize

/** The banner shapes the app asks for. */
enum class AdSizeType(val adSize: AdSize) {
    /**
     * The standard 320x50 banner.
     */
    BANNER(AdSize.BANNER),
    /**
     * The 300x250 medium rectangle.
     */
    MEDIUM_RECTANGLE(AdSize.MEDIUM_RECTANGLE),
}
