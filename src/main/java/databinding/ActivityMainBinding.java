package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of activity_main: title bar with search, settings and chat entry, the tab pager, bottom navigation and scan button.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView tvTitle;
    public final ImageView ivSearch;
    public final ImageView ivSetting;
    public final LinearLayout llChatAi;
    public final TextView tvChatAi;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNav;
    public final FloatingActionButton fabScan;

    /**
     * All views are non-null once bind returns.
     */
    public ActivityMainBinding(CoordinatorLayout root, TextView tvTitle, ImageView ivSearch, ImageView ivSetting, LinearLayout llChatAi, TextView tvChatAi, ViewPager2 viewPager, BottomNavigationView bottomNav, FloatingActionButton fabScan) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.llChatAi = llChatAi;
        this.tvChatAi = tvChatAi;
        this.viewPager = viewPager;
        this.bottomNav = bottomNav;
        this.fabScan = fabScan;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout's own root rather
        // than the parent.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMainBinding bind(View view) {
        // id always holds the view being looked up, so each error names the missing resource.
        int id = 0;
        id = R.id.tv_title;
        // Only descendants of view are searched, not view itself.
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            // A layout lacking any of these ids fails here at bind time, not at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_search;
        ImageView ivSearch = ViewBindings.findChildViewById(view, id);
        if (ivSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_setting;
        ImageView ivSetting = ViewBindings.findChildViewById(view, id);
        if (ivSetting == null) {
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
        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bottom_nav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, id);
        if (bottomNav == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.fab_scan;
        FloatingActionButton fabScan = ViewBindings.findChildViewById(view, id);
        if (fabScan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The layout root must be a CoordinatorLayout, or this cast throws.
        return new ActivityMainBinding((CoordinatorLayout) view, tvTitle, ivSearch, ivSetting, llChatAi, tvChatAi, viewPager, bottomNav, fabScan);
    }
}
