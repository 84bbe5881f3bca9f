/*
 * Binds the onboarding layout's views from its root. bind looks up each required child by id and
 * builds the binding, or throws naming the first view it could not find. getRoot returns the root.
 */
package onboardingbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import solidam.nedag.R;

/**
 * The views of fragment_onboarding: the slide pager with its tab dots and the back / forward /
 * done buttons.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton backButton;
    public final ConstraintLayout buttonContainer;
    public final ExtendedFloatingActionButton doneButton;
    public final ExtendedFloatingActionButton forwardButton;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * Stores the views it is given without checking them. The null checks happen only in bind.
     */
    public OnboardingBinding(ConstraintLayout root, ExtendedFloatingActionButton backButton, ConstraintLayout buttonContainer, ExtendedFloatingActionButton doneButton, ExtendedFloatingActionButton forwardButton, TabLayout tabLayout, ViewPager2 pager) {
        this.root = root;
        this.backButton = backButton;
        this.buttonContainer = buttonContainer;
        this.doneButton = doneButton;
        this.forwardButton = forwardButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Looks the children up in a fixed order: back button, button container, done button, forward
     * button, tab dots, then pager. The search stops at the first missing one.
     */
    public static OnboardingBinding bind(View view) {
        // missingId is moved forward before each lookup, so after a failed lookup it holds the id
        // that was not found. For example, if all four buttons and the container exist but
        // onboarding_pager_tabs does not, the throw reports R.id.onboarding_pager_tabs.
        int missingId = R.id.back_button;
        ExtendedFloatingActionButton backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.button_container;
            ConstraintLayout buttonContainer = ViewBindings.findChildViewById(view, R.id.button_container);
            if (buttonContainer != null) {
                missingId = R.id.done_button;
                ExtendedFloatingActionButton doneButton = ViewBindings.findChildViewById(view, R.id.done_button);
                if (doneButton != null) {
                    missingId = R.id.forward_button;
                    ExtendedFloatingActionButton forwardButton = ViewBindings.findChildViewById(view, R.id.forward_button);
                    if (forwardButton != null) {
                        missingId = R.id.onboarding_pager_tabs;
                        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.onboarding_pager_tabs);
                        if (tabLayout != null) {
                            missingId = R.id.pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.pager);
                            if (pager != null) {
                                // Casts the passed view itself to ConstraintLayout. A root of
                                // another type throws ClassCastException rather than the
                                // missing-view error.
                                return new OnboardingBinding((ConstraintLayout) view, backButton, buttonContainer, doneButton, forwardButton, tabLayout, pager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message carries that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
