/*
 * Shows the selectable language list in a RecyclerView. onCreateViewHolder inflates a card row and
 * requires its two child views. onBindViewHolder fills in the name, draws the selected look and
 * attaches a click object holding the row's language. A tap ends in languageListener through
 * onItemClick. A bind whose first payload is Boolean.TRUE redraws only the selected look, so a
 * selection change does not rebind the whole row.
 */
package com.base.app.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.CardTextBinding;

import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Rows are diffed with LanguageDiff.DIFF_CALLBACK when a new list is submitted.
 */
public final class LanguageAdapter extends ListAdapter<Language, ViewHolder> {
    /**
     * Receives the tapped language through onItemClick. This adapter never changes a Language's
     * selected flag itself.
     */
    public final Function1<Language, kotlin.Unit> languageListener;

    public LanguageAdapter(Function1<Language, kotlin.Unit> callback) {
        super(LanguageDiff.DIFF_CALLBACK);
        this.languageListener = callback;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns LanguageVH.
        LanguageVH languageVH = (LanguageVH) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Language language = (Language) item;
        CardTextBinding cardTextBinding = languageVH.binding;
        MaterialCardView card = cardTextBinding.getCard();
        Intrinsics.checkNotNullExpressionValue(card, "getRoot(...)");
        // The click object gets the holder's adapter and this row's language, which is what
        // onItemClick later passes on.
        ViewExtensions.setClickListener(card, new LanguageViewHolderBindClick(languageVH.adapter, language));
        cardTextBinding.textView.setText(language.getName());
        // Both bind paths draw selection through bindSelected, so a full bind and a payload bind
        // show the same look.
        languageVH.bindSelected(language.isSelected());
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List list) {
        LanguageVH languageVH = (LanguageVH) holder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payload, the row is bound in full. A first payload of Boolean.TRUE redraws only
        // the selected look, keeping the text and click object. Any other first payload leaves the
        // row as it was.
        if (list.isEmpty()) {
            onBindViewHolder(languageVH, position);
        } else if (Intrinsics.areEqual(list.get(0), Boolean.TRUE)) {
            languageVH.bindSelected(getItem(position).isSelected());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_language, recyclerView, false);
        // missingId follows the lookup in progress, so the exception below names the first child
        // the layout lacks: rl_language is checked before tv_language.
        int missingId = R.id.rl_language;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.rl_language);
        if (linearLayout != null) {
            missingId = R.id.tv_language;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_language);
            if (textView != null) {
                // The inflated root is cast to MaterialCardView, so item_language must have a card
                // at its root.
                return new LanguageVH(this, new CardTextBinding((MaterialCardView) itemView, linearLayout, textView, 4));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /** Hands a tapped row's language to the screen, which marks it through the view model. */
    public final void onItemClick(Language language) {
        languageListener.invoke(language);
    }
}
