/*
 * Diffs EbayItem rows using whole-object equality for both identity and contents.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.state.EbayItem;
import kotlin.jvm.internal.Intrinsics;

public final class EbayItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final EbayItemDiffCallback INSTANCE = new EbayItemDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Because identity uses full equality, an item whose fields change is not matched to its
        // old row, so DiffUtil reports a removal plus an insertion instead of a change.
        EbayItem oldItem = (EbayItem) obj;
        EbayItem newItem = (EbayItem) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        EbayItem oldItem = (EbayItem) obj;
        EbayItem newItem = (EbayItem) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
