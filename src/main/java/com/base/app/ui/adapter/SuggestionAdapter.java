/*
 * Shows a list of suggestion strings, one item_suggestion card each, diffed by StringDiffCallback.
 * Binding puts the string into the card's text view and attaches a click callback that holds that
 * string and this adapter. onCreateViewHolder needs only tv_suggestion and throws with its
 * resource name when it is absent.
 */
package com.base.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.CropperCardBinding;

import app.ui.list.SuggestionHolder;
import app.ui.list.StringDiffCallback;

public final class SuggestionAdapter extends ListAdapter {
    public final Function1<String, Unit> onSuggestionClick;

    public SuggestionAdapter(Function1<String, Unit> onSuggestionClick) {
        super(StringDiffCallback.INSTANCE);
        this.onSuggestionClick = onSuggestionClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionHolder suggestionHolder = (SuggestionHolder) holder;
        // getItem returns the String at this position in the list last submitted.
        String suggestion = (String) getItem(position);
        CropperCardBinding binding = suggestionHolder.binding;
        ((TextView) binding.cropView).setText(suggestion);
        // Uses setClickListener on the card root, replacing the listener from any string
        // previously bound to this recycled view.
        ViewExtensions.setClickListener(binding.root, new SuggestionClickCallback(this, suggestion));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        // tv_suggestion is the only required child, so if it is absent the code throws right after
        // inflation.
        TextView suggestionView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_suggestion);
        if (suggestionView == null) {
            String message = "Missing required view with ID: "
                    .concat(itemView.getResources().getResourceName(R.id.tv_suggestion));
            throw new NullPointerException(message);
        }
        // The root must itself be a MaterialCardView for this cast to succeed.
        MaterialCardView cardView = (MaterialCardView) itemView;
        CropperCardBinding binding = new CropperCardBinding(1, suggestionView, cardView);
        return new SuggestionHolder(this, binding);
    }
}
