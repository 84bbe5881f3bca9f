/*
 * Holds the views of a puzzle layout: a CoordinatorLayout root and the WebView inside it. bind
 * finds the WebView and builds the binding, and getRoot returns the root.
 */
package nl.selsaren.puzzle.puzzle.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class FragmentPuzzleBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final WebView webView;

    public FragmentPuzzleBinding(CoordinatorLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static FragmentPuzzleBinding bind(View view) {
        WebView webView = ViewBindings.findChildViewById(view, R.id.webview);
        if (webView != null) {
            // The cast assumes the bound view is itself the CoordinatorLayout. A root of another
            // type throws ClassCastException.
            return new FragmentPuzzleBinding((CoordinatorLayout) view, webView);
        }
        // Reached only when no child has R.id.webview. The message carries that id's full resource
        // name, read from the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webview)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
