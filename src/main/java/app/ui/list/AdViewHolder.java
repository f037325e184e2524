/*
 * Base holder for native-ad list rows; each subclass fills its frame layout from a NativeAdItem in
 * bind.
 */
package app.ui.list;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdItem;

public abstract class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(FrameLayout itemView) {
        super(itemView);
    }

    public abstract void bind(NativeAdItem item);
}
