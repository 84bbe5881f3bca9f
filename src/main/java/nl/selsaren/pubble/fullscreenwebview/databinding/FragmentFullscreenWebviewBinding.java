/*
 * Gives typed access to the full-screen web view layout: its error view, toolbar, progress bar and
 * PubbleAppWebView. inflate creates the layout unattached, adds it to parent only when asked, and
 * defers to bind, which looks the four children up by id in order and throws naming the first one
 * missing.
 */
package nl.selsaren.pubble.fullscreenwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

public final class FragmentFullscreenWebviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorView errorView;
    /**
     * Nested binding around the toolbar; its root and webviewToolbar are the same view.
     */
    public final WebviewToolbarBinding pubbleWebViewToolbar;
    public final LinearProgressIndicator progressBar;
    public final PubbleAppWebView webview;

    public FragmentFullscreenWebviewBinding(ConstraintLayout root, ErrorView errorView, WebviewToolbarBinding pubbleWebViewToolbar, LinearProgressIndicator progressBar, PubbleAppWebView webview) {
        this.root = root;
        this.errorView = errorView;
        this.pubbleWebViewToolbar = pubbleWebViewToolbar;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    public static FragmentFullscreenWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fullscreen_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFullscreenWebviewBinding bind(View view) {
        // missingId tracks the lookup in progress; with error_view found but progressBar absent,
        // the message names progressBar.
        int missingId = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
        if (errorView != null) {
            missingId = R.id.pubble_web_view_toolbar;
            // The toolbar is found under pubble_web_view_toolbar as a plain MaterialToolbar and is
            // wrapped only once every other view is found.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.pubble_web_view_toolbar);
            if (toolbar != null) {
                missingId = R.id.progressBar;
                LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.webview;
                    PubbleAppWebView webview = ViewBindings.findChildViewById(view, R.id.webview);
                    if (webview != null) {
                        // The same toolbar is passed twice, once as the nested root and once as
                        // its toolbar field; the root must be a ConstraintLayout for the cast.
                        return new FragmentFullscreenWebviewBinding((ConstraintLayout) view, errorView, new WebviewToolbarBinding(toolbar, toolbar), progressBar, webview);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
