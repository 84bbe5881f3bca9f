package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a FrameLayout, returned by getRoot(). The constructor takes root, button, title,
 * then content container, and the two FrameLayout arguments are easy to swap.
 */
public final class LayoutBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout content_container;
    public final FrameLayout rootView;
    public final TextView title;

    public LayoutBinding(FrameLayout frameLayout, Button button, TextView textView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.button = button;
        this.title = textView;
        this.content_container = frameLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
