/*
 * Binds the support-journalism slide, which pairs a title and subtitle with a ViewPager2 and its
 * TabLayout. bind takes an already inflated root and checks the four children in a fixed order. It
 * returns a binding only when every one of them is present.
 */
package nl.selsaren.pubble.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import solidam.nedag.R;

public final class SupportJournalismSlideBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView subtitle;
    /**
     * The binding only stores the tabs and the pager; any link between them is made by the code
     * that uses this binding.
     */
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager2 viewPager;

    public SupportJournalismSlideBinding(LinearLayout root, TextView subtitle, TabLayout tabLayout, TextView title, ViewPager2 viewPager) {
        this.root = root;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * Lookups run subtitle, tab_layout, title, view_pager, and missingId is set just before each
     * one. So if only view_pager is absent, the message ends with its resource name.
     */
    public static SupportJournalismSlideBinding bind(View view) {
        int missingId = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
        if (subtitle != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        return new SupportJournalismSlideBinding((LinearLayout) view, subtitle, tabLayout, title, viewPager);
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
