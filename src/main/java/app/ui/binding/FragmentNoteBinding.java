package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.utility.ads.banner_ad.view.BannerAdViewSmall;
import com.base.app.utility.ads.native_ad.view.NativeAdViewSmall;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of fragment_note, the banknote and stamp tabs: search bar, identify button, three catalogue
 * rows, discover list, loader and ad slots.
 */
public final class FragmentNoteBinding implements ViewBinding {
    public final FrameLayout root;
    public final View searchView;
    public final View btnIdentify;
    public final RecyclerView rvOnSale;
    public final RecyclerView rvNewAdded;
    public final RecyclerView rvExpensive;
    public final RecyclerView rvDiscover;
    public final View loadingView;
    public final NativeAdViewSmall viewNativeAd;
    public final BannerAdViewSmall viewBannerAd;

    public FragmentNoteBinding(FrameLayout root, View searchView, View btnIdentify, RecyclerView rvOnSale, RecyclerView rvNewAdded, RecyclerView rvExpensive, RecyclerView rvDiscover, View loadingView, NativeAdViewSmall viewNativeAd, BannerAdViewSmall viewBannerAd) {
        this.root = root;
        this.searchView = searchView;
        this.btnIdentify = btnIdentify;
        this.rvOnSale = rvOnSale;
        this.rvNewAdded = rvNewAdded;
        this.rvExpensive = rvExpensive;
        this.rvDiscover = rvDiscover;
        this.loadingView = loadingView;
        this.viewNativeAd = viewNativeAd;
        this.viewBannerAd = viewBannerAd;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied as LayoutParams.
     */
    public static FragmentNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The root gets LayoutParams from parent
     * even though the inflater does not attach it.
     */
    public static FragmentNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id is required. The first one not found throws, and the ones after it are never looked
     * up. Only descendants of rootView are searched, and the first match in child order is used.
     */
    public static FragmentNoteBinding bind(View rootView) {
        int id;
        id = R.id.search_view;
        // No cast on searchView, btnIdentify or loadingView, so any view type under these ids
        // binds.
        View searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_identify;
        View btnIdentify = ViewBindings.findChildViewById(rootView, id);
        if (btnIdentify == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_on_sale;
        // The generic result is cast on assignment, so a view of the wrong type throws
        // ClassCastException, not the NullPointerException below.
        RecyclerView rvOnSale = ViewBindings.findChildViewById(rootView, id);
        if (rvOnSale == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_new_added;
        RecyclerView rvNewAdded = ViewBindings.findChildViewById(rootView, id);
        if (rvNewAdded == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_expensive;
        RecyclerView rvExpensive = ViewBindings.findChildViewById(rootView, id);
        if (rvExpensive == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_discover;
        RecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
        if (rvDiscover == null) {
            throw missing(rootView, id);
        }
        id = R.id.loading_view;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw missing(rootView, id);
        }
        id = R.id.view_native_ad;
        NativeAdViewSmall viewNativeAd = ViewBindings.findChildViewById(rootView, id);
        if (viewNativeAd == null) {
            throw missing(rootView, id);
        }
        id = R.id.view_banner_ad;
        BannerAdViewSmall viewBannerAd = ViewBindings.findChildViewById(rootView, id);
        if (viewBannerAd == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException unless fragment_note's root is a FrameLayout.
        return new FragmentNoteBinding((FrameLayout) rootView, searchView, btnIdentify, rvOnSale, rvNewAdded, rvExpensive, rvDiscover, loadingView, viewNativeAd, viewBannerAd);
    }

    /**
     * Returns rather than throws, so callers can write throw missing(...) and the compiler treats
     * the branch as ended.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
