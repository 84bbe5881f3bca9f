/*
 * Holds a case number and a fragment; c() casts the fragment to the type that case expects and
 * then does one of three things. It pushes a clock reading into the pager view model's
 * refreshTrigger, builds a view binding from the fragment's root view, or calls refresh() on a
 * list adapter. The action cases 0, 3 and the default return c7.r_2.a. The binding cases 1 and 2
 * return a new binding object, or throw a NullPointerException naming the first required view ID
 * whose lookup came back null. The caller must pair caseId with a fragment of the matching class,
 * because a mismatched pair fails at the cast with a ClassCastException.
 */
package app.callbacks;

import M8.r0_2;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.account.ui.login.LoginFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerViewModel;
import nl.selsaren.pubble.onboarding.ui.SupportJournalismSlideFragment;

import app.account.databinding.LoginFragmentBinding;

import app.onboarding.databinding.SupportJournalismSlideBinding;

import app.ui.readarticles.ReadArticlesFragment;

import savedarticles.SavedArticlesFragment;

// Runs one of several fragment actions or binds a fragment's view, selected by caseId.
public final class FragmentBindingProvider implements p7.a_2 {
    /**
     * Picks the branch in c(): 0 to 3 each have their own branch, and every other value, negative
     * ones included, lands in the default branch.
     */
    public final int caseId;
    /**
     * The fragment the chosen branch acts on; its runtime class must match the type that caseId's
     * branch casts to.
     */
    public final Fragment fragment;

    public FragmentBindingProvider(int caseId, Fragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * c() keeps no state of its own, so each call repeats the action or builds a fresh binding
     * from the current view.
     */
    @Override
    public final Object c() {
        Fragment fragment = this.fragment;
        switch (this.caseId) {
            case 0:
                NewspapersStandPagerFragment pagerFragment = (NewspapersStandPagerFragment) fragment;
                x7.j_2<Object>[] pagerProperties = NewspapersStandPagerFragment.propertyReferences;
                q7.k_2.f("this$0", pagerFragment);
                NewspapersStandPagerViewModel viewModel = (NewspapersStandPagerViewModel) pagerFragment.pagerViewModel.getValue();
                // elapsedRealtimeNanos() is a monotonic clock counted from boot, deep sleep
                // included, so unlike wall-clock time it never jumps backwards when the user
                // changes the device clock.
                Long timestamp = Long.valueOf(SystemClock.elapsedRealtimeNanos());
                r0_2 refreshTrigger = viewModel.refreshTrigger;
                // Calling getClass() on a null reference throws NullPointerException, so a missing
                // trigger fails here rather than inside the later call.
                refreshTrigger.getClass();
                refreshTrigger.i(null, timestamp);
                return c7.r_2.a;
            case 1:
                SupportJournalismSlideFragment slideFragment = (SupportJournalismSlideFragment) fragment;
                x7.j_2<Object>[] slideProperties = SupportJournalismSlideFragment.properties;
                q7.k_2.f("this$0", slideFragment);
                // requireView() throws IllegalStateException when the fragment has no view, so
                // this branch may only run between view creation and view destruction.
                View slideView = slideFragment.requireView();
                int imageId = solidam.nedag.R.id.image;
                ImageView imageView = (ImageView) J8.G_2.c(slideView, imageId);
                if (imageView != null) {
                    // The root view is cast to FrameLayout, so the slide layout's root must be a
                    // FrameLayout or this line throws ClassCastException.
                    return new SupportJournalismSlideBinding((FrameLayout) slideView, imageView);
                }
                // getResourceName turns the numeric ID into its readable resource name, so the
                // message says which view was absent.
                throw new NullPointerException("Missing required view with ID: ".concat(slideView.getResources().getResourceName(imageId)));
            case 2:
                LoginFragment loginFragment = (LoginFragment) fragment;
                x7.j_2<Object>[] loginProperties = LoginFragment.properties;
                q7.k_2.f("this$0", loginFragment);
                View loginView = loginFragment.requireView();
                // missingId is reassigned just before each lookup, so when a lookup returns null
                // and control falls out of the nesting it still holds the failing ID; if
                // email_label is absent, for example, the message names email_label, not
                // email_input.
                int missingId = solidam.nedag.R.id.email_input;
                TextInputEditText emailInput = (TextInputEditText) J8.G_2.c(loginView, missingId);
                if (emailInput != null) {
                    missingId = solidam.nedag.R.id.email_input_container;
                    TextInputLayout emailInputContainer = (TextInputLayout) J8.G_2.c(loginView, missingId);
                    if (emailInputContainer != null) {
                        missingId = solidam.nedag.R.id.email_label;
                        TextView emailLabel = (TextView) J8.G_2.c(loginView, missingId);
                        if (emailLabel != null) {
                            missingId = solidam.nedag.R.id.forgot_password;
                            TextView forgotPassword = (TextView) J8.G_2.c(loginView, missingId);
                            if (forgotPassword != null) {
                                missingId = solidam.nedag.R.id.loading_container;
                                MaterialCardView loadingContainer = (MaterialCardView) J8.G_2.c(loginView, missingId);
                                if (loadingContainer != null) {
                                    missingId = solidam.nedag.R.id.login;
                                    Button loginButton = (Button) J8.G_2.c(loginView, missingId);
                                    if (loginButton != null) {
                                        missingId = solidam.nedag.R.id.password_input;
                                        TextInputEditText passwordInput = (TextInputEditText) J8.G_2.c(loginView, missingId);
                                        if (passwordInput != null) {
                                            missingId = solidam.nedag.R.id.password_input_container;
                                            TextInputLayout passwordInputContainer = (TextInputLayout) J8.G_2.c(loginView, missingId);
                                            if (passwordInputContainer != null) {
                                                missingId = solidam.nedag.R.id.password_label;
                                                TextView passwordLabel = (TextView) J8.G_2.c(loginView, missingId);
                                                if (passwordLabel != null) {
                                                    missingId = solidam.nedag.R.id.text;
                                                    TextView text = (TextView) J8.G_2.c(loginView, missingId);
                                                    if (text != null) {
                                                        missingId = solidam.nedag.R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) J8.G_2.c(loginView, missingId);
                                                        if (toolbar != null) {
                                                            // The root must be a CoordinatorLayout. Of the
                                                            // eleven views looked up, only seven go into the
                                                            // binding; email_input_container, email_label,
                                                            // password_label and text are only required to
                                                            // exist.
                                                            return new LoginFragmentBinding((CoordinatorLayout) loginView, emailInput, forgotPassword, loadingContainer, loginButton, passwordInput, passwordInputContainer, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null, because every successful path
                // returns earlier.
                throw new NullPointerException("Missing required view with ID: ".concat(loginView.getResources().getResourceName(missingId)));
            case 3:
                ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) fragment;
                x7.j_2<Object>[] readArticlesProperties = ReadArticlesFragment.propertyDelegates;
                q7.k_2.f("this$0", readArticlesFragment);
                // Case 3 calls refresh() on the adapter that getAdapter() returns and produces no
                // binding.
                readArticlesFragment.getAdapter().refresh();
                return c7.r_2.a;
            default:
                // Default covers caseId 4 and every other value outside 0 to 3.
                SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) fragment;
                x7.j_2<Object>[] savedArticlesProperties = SavedArticlesFragment.bindingProperties;
                q7.k_2.f("this$0", savedArticlesFragment);
                savedArticlesFragment.getTeaserAdapter().refresh();
                return c7.r_2.a;
        }
    }
}
