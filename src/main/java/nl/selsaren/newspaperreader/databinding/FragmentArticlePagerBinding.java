/*
 * Binds fragment_article_pager's toolbar and ViewPager2 to typed fields, either by inflating the
 * layout or by wrapping a root already inflated. inflate always inflates detached and adds the
 * view itself when asked, then bind looks each child up by id and fails fast, naming the first
 * missing one.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import solidam.nedag.R;

public final class FragmentArticlePagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentArticlePagerBinding(LinearLayout root, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_article_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticlePagerBinding bind(View view) {
        // missingId is advanced before each lookup so the exception names whichever id failed; the
        // final cast needs the layout's top view to be a LinearLayout.
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                return new FragmentArticlePagerBinding((LinearLayout) view, toolbar, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
