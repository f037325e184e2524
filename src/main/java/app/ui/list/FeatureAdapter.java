/*
 * Shows a fixed list of Feature title and value rows, optionally blurring the values.
 * onCreateViewHolder inflates item_feature into a FeatureHolder that keeps a back reference to
 * this adapter, and onBindViewHolder reads the blur flag through that reference each time a row is
 * bound. Row backgrounds alternate by position.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.base.app.utility.billing.manager.BillingPref;
import com.base.app.widget.BlurTextView;
import com.base.data.domain.model.Feature;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.CardTextBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Feature> features;
    /**
     * Read at bind time, so a change affects only rows bound afterwards; rows already on screen
     * keep their old look until the adapter is notified.
     */
    public boolean blurEnabled;
    public final LayoutInflater inflater;

    public FeatureAdapter(Context context, List<Feature> list) {
        // Premium status is read once, here: a non-premium user gets blurred values, and a later
        // change of status is not seen unless blurEnabled is set.
        this(context, list, !BillingPref.INSTANCE.isPremium());
    }

    public FeatureAdapter(Context context, List<Feature> list, boolean blurEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "data");
        this.features = list;
        this.blurEnabled = blurEnabled;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureHolder featureHolder = (FeatureHolder) holder;
        // Positions index the caller's list directly, since the constructor keeps the reference
        // rather than a copy; edits to that list show up only after the adapter is notified.
        Feature item = this.features.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        CardTextBinding binding = featureHolder.binding;
        binding.textView.setText(item.getTitle());
        // iconView holds the tv_value view, which onCreateViewHolder supplies as a BlurTextView,
        // so this cast holds for holders made by this adapter.
        BlurTextView textView = (BlurTextView) binding.iconView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvValue");
        BlurTextView.setBlurredTextWithDefaults(textView, item.getValue(), 0, 0.0f, featureHolder.adapter.blurEnabled, 14);
        // Both branches set a background because holders are recycled and would otherwise keep
        // their old colour; position 0 gets colorSemantic, 1 gets white, 2 gets colorSemantic
        // again.
        if (position % 2 == 0) {
            binding.getRoot().setBackgroundResource(R.color.colorSemantic);
        } else {
            binding.getRoot().setBackgroundResource(android.R.color.white);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = this.inflater.inflate(R.layout.item_feature, parent, false);
        // missingId tracks which id lookup failed, so the exception names the missing view.
        int missingId = R.id.tv_title;
        // tv_title is looked up first, so if both views are absent the exception names tv_title.
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
        if (textView != null) {
            missingId = R.id.tv_value;
            BlurTextView blurTextView = (BlurTextView) ViewBindings.findChildViewById(itemView, R.id.tv_value);
            if (blurTextView != null) {
                return new FeatureHolder(this, new CardTextBinding((ConstraintLayout) itemView, textView, blurTextView, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
