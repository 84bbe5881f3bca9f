/*
 * Binds the article layout: a LinearLayout root, an included toolbar block, and a
 * PubbleAppWebView. bind finds the included block and binds it with
 * IncludeToolbarArticleFragmentBinding before it looks for the web view.
 */
package nl.selsaren.pubble.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import solidam.nedag.R;

public final class FragmentArticleBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarArticleFragmentBinding toolbarLayout;
    public final PubbleAppWebView webview;

    public FragmentArticleBinding(LinearLayout root, IncludeToolbarArticleFragmentBinding toolbarLayout, PubbleAppWebView webview) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.webview = webview;
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleBinding bind(View view) {
        // The include is found by the include's own id, not by an id inside the toolbar layout.
        int missingId = R.id.include_toolbar_article_fragment;
        View toolbarLayout = ViewBindings.findChildViewById(view, R.id.include_toolbar_article_fragment);
        if (toolbarLayout != null) {
            // The nested bind can throw its own exception, naming progressBar or toolbar, before
            // webview is ever checked.
            IncludeToolbarArticleFragmentBinding toolbarBinding = IncludeToolbarArticleFragmentBinding.bind(toolbarLayout);
            // missingId moves on only after the nested bind succeeds, so a missing web view is
            // reported by its own name.
            missingId = R.id.webview;
            PubbleAppWebView webview = ViewBindings.findChildViewById(view, R.id.webview);
            if (webview != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new FragmentArticleBinding((LinearLayout) view, toolbarBinding, webview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
