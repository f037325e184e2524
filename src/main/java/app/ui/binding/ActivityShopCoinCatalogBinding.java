package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewSmall;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_shop_coin_catalog: back, the for-sale list and the native ad.
 */
public final class ActivityShopCoinCatalogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final RecyclerView rvCoinCatalogSale;
    /**
     * The ad_view_container id is bound as a NativeAdViewSmall, so the layout must use that type
     * there.
     */
    public final NativeAdViewSmall adViewContainer;

    public ActivityShopCoinCatalogBinding(ConstraintLayout root, ImageView btnBack, RecyclerView rvCoinCatalogSale, NativeAdViewSmall adViewContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.rvCoinCatalogSale = rvCoinCatalogSale;
        this.adViewContainer = adViewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityShopCoinCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root takes its layout params from the parent, but is attached only by addView when
     * attachToParent is true.
     */
    public static ActivityShopCoinCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_shop_coin_catalog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityShopCoinCatalogBinding bind(View view) {
        // id follows each lookup so the message names the missing view.
        int id = 0;
        // btn_back must be an ImageView on this screen, not just any View.
        id = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rv_coin_catalog_sale;
        RecyclerView rvCoinCatalogSale = ViewBindings.findChildViewById(view, id);
        if (rvCoinCatalogSale == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_view_container;
        NativeAdViewSmall adViewContainer = ViewBindings.findChildViewById(view, id);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout; all three children were found before this point.
        return new ActivityShopCoinCatalogBinding((ConstraintLayout) view, btnBack, rvCoinCatalogSale, adViewContainer);
    }
}
