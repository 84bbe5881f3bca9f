/*
 * Fields are assigned once, through the constructor only, and getRoot returns the LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of error_view, merged into the ErrorView itself, which is the root.
 */
public final class ErrorViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button1;
    public final Button button2;
    /**
     * button3 is a TextView, unlike the two Button fields.
     */
    public final TextView button3;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    public ErrorViewBinding(LinearLayout root, Button button1, Button button2, TextView button3, TextView description, ImageView icon, TextView title) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the same LinearLayout the constructor was given.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
