package ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding contract the hand-written bindings in app.ui.binding implement: each names its
 * root through getRootView, which is the binding's root.
 */
public interface RootViewProvider extends ViewBinding {
    View getRootView();

    @Override
    default View getRoot() {
        return getRootView();
    }
}
