// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Only the members the app calls; every ad load fails ("No fill."), so the app's no-ad paths run.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/** Shows the main image of a native ad's media content. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Main image only; the real view also plays video.
        removeAllViews();
        if (mediaContent != null && mediaContent.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageDrawable(mediaContent.getMainImage());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
