package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_webview: back, the page title, the load progress bar and the web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final ProgressBar progressLoading;
    public final WebView webView;

    public ActivityWebviewBinding(ConstraintLayout root, ImageView btnBack, TextView tvTitle, ProgressBar progressLoading, WebView webView) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.progressLoading = progressLoading;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params only. attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityWebviewBinding bind(View view) {
        // id holds the id being looked up, so a failure names that view's resource.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.progress_loading;
        // progress_loading must be a ProgressBar and web_view a WebView; other types under these
        // ids fail the cast.
        ProgressBar progressLoading = ViewBindings.findChildViewById(view, id);
        if (progressLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // All four children are required. The root must be a ConstraintLayout or this cast throws.
        return new ActivityWebviewBinding((ConstraintLayout) view, btnBack, tvTitle, progressLoading, webView);
    }
}
