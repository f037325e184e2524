package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_search: back, the query field, the result grid, the chat entry and the two banner areas.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final EditText edtSearch;
    public final RecyclerView rvCoins;
    public final LinearLayout llChatAi;
    public final TextView tvChatAi;
    public final FrameLayout adViewParent;
    public final FrameLayout adViewContainer;
    public final FrameLayout adMediumViewParent;
    public final FrameLayout adMediumViewContainer;

    public SearchBinding(ConstraintLayout root, ImageView btnBack, EditText edtSearch, RecyclerView rvCoins, LinearLayout llChatAi, TextView tvChatAi, FrameLayout adViewParent, FrameLayout adViewContainer, FrameLayout adMediumViewParent, FrameLayout adMediumViewContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.edtSearch = edtSearch;
        this.rvCoins = rvCoins;
        this.llChatAi = llChatAi;
        this.tvChatAi = tvChatAi;
        this.adViewParent = adViewParent;
        this.adViewContainer = adViewContainer;
        this.adMediumViewParent = adMediumViewParent;
        this.adMediumViewContainer = adMediumViewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the layout root.
        View view = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // attachToParent set with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchBinding bind(View view) {
        // id always holds the id being looked up, so each failure message names that view.
        int id = 0;
        id = R.id.btn_back;
        // The generic lookup casts on assignment, so a view of another type at this id throws
        // ClassCastException.
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            // A layout that drops this id fails at bind time with its resource name, not later on
            // first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.edt_search;
        EditText edtSearch = ViewBindings.findChildViewById(view, id);
        if (edtSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rv_coins;
        RecyclerView rvCoins = ViewBindings.findChildViewById(view, id);
        if (rvCoins == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_chat_ai;
        LinearLayout llChatAi = ViewBindings.findChildViewById(view, id);
        if (llChatAi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_chat_ai;
        TextView tvChatAi = ViewBindings.findChildViewById(view, id);
        if (tvChatAi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Both banner areas, each a parent with an inner container, are required, so a layout
        // without either fails binding.
        id = R.id.ad_view_parent;
        FrameLayout adViewParent = ViewBindings.findChildViewById(view, id);
        if (adViewParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(view, id);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_medium_view_parent;
        FrameLayout adMediumViewParent = ViewBindings.findChildViewById(view, id);
        if (adMediumViewParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_medium_view_container;
        FrameLayout adMediumViewContainer = ViewBindings.findChildViewById(view, id);
        if (adMediumViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SearchBinding((ConstraintLayout) view, btnBack, edtSearch, rvCoins, llChatAi, tvChatAi, adViewParent, adViewContainer, adMediumViewParent, adMediumViewContainer);
    }
}
