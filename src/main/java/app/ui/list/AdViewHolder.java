package app.ui.list;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.t1_2;

import ads.NativeAdItem;

/**
 * Base for rows in NativeAdAdapter; the adapter casts every holder to this type.
 */
public abstract class AdViewHolder extends t1_2 {

    public AdViewHolder(FrameLayout itemView) {
        super(itemView);
    }

    public abstract void bind(NativeAdItem item);
}
