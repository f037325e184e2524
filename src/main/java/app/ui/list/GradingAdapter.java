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
        GradingHolder holder2 = (GradingHolder) holder;
        // getItem(position) supplies the item for this position.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Grading grading = (Grading) item;
        CardTextBinding binding = holder2.binding;
        ((TextView) binding.iconView).setText(grading.title);
        binding.textView.setText(grading.meaning);
        // Even rows are white and odd rows are white_f5. The colour is reset on every bind for
        // recycled holders.
        if (position % 2 == 0) {
            binding.getRoot().setBackgroundResource(R.color.white);
        } else {
            binding.getRoot().setBackgroundResource(R.color.white_f5);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Context context = recyclerView.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.item_grading, recyclerView, false);
        // i2 records the id being looked up, so the thrown message names whichever view is absent.
        int i2 = R.id.tv_grade_meaning;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_grade_meaning);
        if (textView != null) {
            i2 = R.id.tv_grade_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_grade_title);
            if (textView2 != null) {
                // The meaning view is passed before the title view. This order defines textView
                // and iconView.
                return new GradingHolder(new CardTextBinding((ConstraintLayout) inflate, textView, textView2, 3));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
