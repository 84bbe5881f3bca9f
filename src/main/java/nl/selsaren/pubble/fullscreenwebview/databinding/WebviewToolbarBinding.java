/*
 * Wraps a toolbar as its own ViewBinding: getRoot returns root, and
 * FragmentFullscreenWebviewBinding passes one MaterialToolbar as both root and webviewToolbar.
 */
package nl.selsaren.pubble.fullscreenwebview.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebviewToolbarBinding implements ViewBinding {
    public final MaterialToolbar root;
    public final MaterialToolbar webviewToolbar;

    /**
     * No lookup or check happens here; the fields are what the constructor gets.
     */
    public WebviewToolbarBinding(MaterialToolbar root, MaterialToolbar webviewToolbar) {
        this.root = root;
        this.webviewToolbar = webviewToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
