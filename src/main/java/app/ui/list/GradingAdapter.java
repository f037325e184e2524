/*
 * Lists Grading entries through ListAdapter, which diffs each submitted list with
 * GradingDiffCallback and passes each row to onBindViewHolder. Rows are inflated from item_grading
 * into a GradingHolder: the title goes in the binding's iconView and the meaning in its textView.
 * Backgrounds alternate between white and white_f5.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.CardTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GradingAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public GradingAdapter() {
        super(GradingDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradingHolder gradingHolder = (GradingHolder) holder;
        // getItem(position) supplies the item for this position.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Items are stored as Object; anything other than a Grading fails this cast with
        // ClassCastException.
        Grading grading = (Grading) item;
        CardTextBinding binding = gradingHolder.binding;
        ((TextView) binding.iconView).setText(grading.title);
        binding.textView.setText(grading.meaning);
        // Set on both branches because recycled views keep their last background; position 0 is
        // white, 1 is white_f5, 2 is white again.
        if (position % 2 == 0) {
            binding.getRoot().setBackgroundResource(R.color.white);
        } else {
            binding.getRoot().setBackgroundResource(R.color.white_f5);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_grading, parent, false);
        // missingId records the id being looked up, so the thrown message names whichever view is absent.
        int missingId = R.id.tv_grade_meaning;
        // tv_grade_meaning is looked up before tv_grade_title, so when both are missing the
        // message names the meaning view.
        TextView meaningView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_grade_meaning);
        if (meaningView != null) {
            missingId = R.id.tv_grade_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_grade_title);
            if (titleView != null) {
                // The meaning view fills the textView slot and the title view fills the iconView
                // slot, which is the pairing onBindViewHolder relies on.
                return new GradingHolder(new CardTextBinding((ConstraintLayout) itemView, meaningView, titleView, 3));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
