package bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the banner views: a frame whose adView slot receives the banner. */
public abstract class BaseBannerAdView extends FrameLayout {
    /**
     * adView is null until setAdView is called, so callers of getAdView must handle null.
     */
    private FrameLayout adView;

    public BaseBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayout getAdView() {
        return adView;
    }

    public void setAdView(FrameLayout adView) {
        this.adView = adView;
    }
}
