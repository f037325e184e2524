/*
 * Diffs Grading rows by full equality of title and meaning for both identity and contents, so an
 * edited grading is reported as a removal plus an insertion rather than a change.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class GradingDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final GradingDiffCallback INSTANCE = new GradingDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Grading oldItem = (Grading) obj;
        Grading newItem = (Grading) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Grading oldItem = (Grading) obj;
        Grading newItem = (Grading) obj2;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
