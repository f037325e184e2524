package com.base.app.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.t1_2;

import app.ui.binding.CardTextBinding;

import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.card.MaterialCardView;

import functions.Callback;

import java.util.List;

import language.Language;
import language.LanguageDiff;
import language.LanguageVH;

import runtime.Checks;

import views.Lookups;

/**
 * Lists languages, diffed with LanguageDiff.DIFF_CALLBACK. Each row's click handler is built from
 * the holder's adapter and that row's Language.
 */
public final class LanguageAdapter extends j0_2 {
    public final Callback languageListener;

    public LanguageAdapter(Callback callback) {
        super(LanguageDiff.DIFF_CALLBACK);
        this.languageListener = callback;
    }

    @Override
    public final void e(t1_2 holder, int position) {
        LanguageVH languageVH = (LanguageVH) holder;
        Object item = l(position);
        Checks.checkValue("getItem(...)", item);
        Language language = (Language) item;
        CardTextBinding cardTextBinding = languageVH.binding;
        MaterialCardView card = cardTextBinding.getCard();
        Checks.checkValue("getRoot(...)", card);
        // The listener is replaced on every full bind, so it always refers to the Language now at
        // this row.
        ViewExtensions.setClickListener(card, new LanguageAdapter$LanguageVH$bind$1(languageVH.adapter, language));
        cardTextBinding.textView.setText(language.name);
        languageVH.bindSelected(language.selected);
    }

    /**
     * An empty payload list means a full bind. A first payload of Boolean.TRUE refreshes only the
     * selection state, leaving the text and listener as they were. Any other payload changes
     * nothing.
     */
    @Override
    public final void f(t1_2 holder, int position, List list) {
        LanguageVH languageVH = (LanguageVH) holder;
        Checks.checkParameter("payloads", list);
        if (list.isEmpty()) {
            e(languageVH, position);
        } else if (Checks.areEqual(list.get(0), Boolean.TRUE)) {
            languageVH.bindSelected(((Language) l(position)).selected);
        }
    }

    @Override
    public final t1_2 g(RecyclerView recyclerView, int viewType) {
        Checks.checkParameter("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_language, recyclerView, false);
        int missingId = R.id.rl_language;
        LinearLayout linearLayout = (LinearLayout) Lookups.findView(inflate, R.id.rl_language);
        if (linearLayout != null) {
            missingId = R.id.tv_language;
            TextView textView = (TextView) Lookups.findView(inflate, R.id.tv_language);
            if (textView != null) {
                return new LanguageVH(this, new CardTextBinding((MaterialCardView) inflate, linearLayout, textView, 4));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
