/*
 * Diffs String rows by value for both identity and contents, so an edited string is reported as a
 * removal plus an insertion; items must be Strings or the casts throw.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StringDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        String oldItem = (String) obj;
        String newItem = (String) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
