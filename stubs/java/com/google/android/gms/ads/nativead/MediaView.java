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
    private MediaContent mediaContent;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        removeAllViews();
        if (mediaContent != null && mediaContent.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            image.setImageDrawable(mediaContent.getMainImage());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
