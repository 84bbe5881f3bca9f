/*
 * Gives one no-argument supplier several jobs, chosen by classId. For 0 and 3 it builds a
 * ProgressWebChromeClient around the progress bar of the article or fullscreen fragment's binding.
 * For 1, 2 and 4 it builds the onboarding, puzzle or forgot-password view binding from the View
 * returned by U(). These binding branches test each required child id in turn and throw a
 * NullPointerException naming the first one that is null. Any other classId emits the register
 * route through MyNewsFragment's navigation view model. The fragment passed in must be the type
 * that its classId casts to.
 */
package app.article.observers;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.article.Destination;

import onboardingbinding.OnboardingBinding;
import accountbinding.ForgotPasswordBinding;
import puzzlebinding.PuzzleBinding;
import webview2.ProgressWebChromeClient;

import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.mynews.ui.MyNewsFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.puzzle.ui.PuzzleFragment;

import solidam.nedag.R;

public final class ScreenBindingSupplier implements p7.a_2 {
    // Selects which fragment's lambda body runs.
    public final int classId;
    /**
     * Cast inside c() to the fragment type of the chosen branch; a mismatch with classId throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public ScreenBindingSupplier(int i8, Fragment fragment) {
        this.classId = i8;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        View requireView;
        // The default stays in i8 whenever no branch overwrites it. In the puzzle branch, a
        // present app bar with a null toolbar reaches the throw with this toolbar id still set.
        int i8 = R.id.toolbar;
        Fragment fragment2 = this.fragment;
        switch (this.classId) {
            case 0:
                x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) fragment2;
                q7.k_2.f("this$0", articleFragment);
                // Reads progressBar from the fragment's binding at the moment the supplier is
                // invoked, so the binding must already be available then.
                return new ProgressWebChromeClient(articleFragment.getBinding().progressBar);
            case 1:
                x7.j_2<Object>[] kPropertyArr2 = OnboardingFragment.delegatedProperties;
                OnboardingFragment onboardingFragment = (OnboardingFragment) fragment2;
                q7.k_2.f("this$0", onboardingFragment);
                // Six children are checked in a fixed order: back, container, done, forward, tabs,
                // pager.
                requireView = onboardingFragment.U();
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) J8.G_2.c(requireView, R.id.back_button);
                if (extendedFloatingActionButton != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) J8.G_2.c(requireView, R.id.button_container);
                    if (constraintLayout != null) {
                        ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) J8.G_2.c(requireView, R.id.done_button);
                        if (extendedFloatingActionButton2 != null) {
                            ExtendedFloatingActionButton extendedFloatingActionButton3 = (ExtendedFloatingActionButton) J8.G_2.c(requireView, R.id.forward_button);
                            if (extendedFloatingActionButton3 != null) {
                                TabLayout tabLayout = (TabLayout) J8.G_2.c(requireView, R.id.onboarding_pager_tabs);
                                if (tabLayout != null) {
                                    ViewPager2 viewPager2 = (ViewPager2) J8.G_2.c(requireView, R.id.pager);
                                    if (viewPager2 != null) {
                                        // Each of the six checked views is handed to
                                        // OnboardingBinding along with the root, cast to
                                        // ConstraintLayout.
                                        return new OnboardingBinding((ConstraintLayout) requireView, extendedFloatingActionButton, constraintLayout, extendedFloatingActionButton2, extendedFloatingActionButton3, tabLayout, viewPager2);
                                    }
                                    // This line is reached when the tabs are present but the pager
                                    // is null; it falls out of the inner if and on to the throw.
                                    i8 = R.id.pager;
                                } else {
                                    i8 = R.id.onboarding_pager_tabs;
                                }
                            } else {
                                i8 = R.id.forward_button;
                            }
                        } else {
                            i8 = R.id.done_button;
                        }
                    } else {
                        i8 = R.id.button_container;
                    }
                } else {
                    i8 = R.id.back_button;
                }
                // The message names only the first missing view in the order above, even if later
                // ones are missing too.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i8)));
            case 2:
                x7.j_2<Object>[] kPropertyArr3 = PuzzleFragment.propertyDelegates;
                PuzzleFragment puzzleFragment = (PuzzleFragment) fragment2;
                q7.k_2.f("this$0", puzzleFragment);
                // The puzzle root must be a CoordinatorLayout, because the success path casts it
                // to one.
                requireView = puzzleFragment.U();
                AppBarLayout appBarLayout = (AppBarLayout) J8.G_2.c(requireView, R.id.appbar);
                if (appBarLayout != null) {
                    // The toolbar is required but not kept; a null result here leaves i8 at its
                    // initial toolbar id.
                    if (((MaterialToolbar) J8.G_2.c(requireView, R.id.toolbar)) != null) {
                        // Set before the lookup so that a null webview reports the webview id
                        // instead of the toolbar.
                        i8 = R.id.webview;
                        WebView webView = (WebView) J8.G_2.c(requireView, R.id.webview);
                        if (webView != null) {
                            // The puzzle binding holds only the root and the webview; the app bar
                            // and toolbar serve as presence checks.
                            return new PuzzleBinding((CoordinatorLayout) requireView, webView);
                        }
                    }
                } else {
                    // Only a missing app bar reaches this branch, so the app bar id goes into the
                    // message.
                    i8 = R.id.appbar;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i8)));
            case 3:
                x7.j_2<Object>[] kPropertyArr4 = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) fragment2;
                q7.k_2.f("this$0", fullscreenWebViewFragment);
                // Same as branch 0, but the progress bar comes from the fullscreen fragment's
                // binding.
                return new ProgressWebChromeClient(fullscreenWebViewFragment.getBinding().progressBar);
            case 4:
                x7.j_2<Object>[] kPropertyArr5 = ForgotPasswordFragment.properties;
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) fragment2;
                q7.k_2.f("this$0", forgotPasswordFragment);
                // Ten children are checked in order, from description to toolbar, and the root
                // must be a CoordinatorLayout.
                requireView = forgotPasswordFragment.U();
                TextView textView = (TextView) J8.G_2.c(requireView, R.id.description);
                if (textView != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) J8.G_2.c(requireView, R.id.email_input);
                    if (textInputEditText != null) {
                        TextInputLayout textInputLayout = (TextInputLayout) J8.G_2.c(requireView, R.id.email_input_container);
                        if (textInputLayout != null) {
                            TextView textView2 = (TextView) J8.G_2.c(requireView, R.id.email_label);
                            if (textView2 != null) {
                                MaterialCardView materialCardView = (MaterialCardView) J8.G_2.c(requireView, R.id.loading_container);
                                if (materialCardView != null) {
                                    Button button = (Button) J8.G_2.c(requireView, R.id.login);
                                    if (button != null) {
                                        Button button2 = (Button) J8.G_2.c(requireView, R.id.send_instructions);
                                        if (button2 != null) {
                                            TextView textView3 = (TextView) J8.G_2.c(requireView, R.id.subtitle);
                                            if (textView3 != null) {
                                                TextView textView4 = (TextView) J8.G_2.c(requireView, R.id.title);
                                                if (textView4 != null) {
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) J8.G_2.c(requireView, R.id.toolbar);
                                                    if (materialToolbar != null) {
                                                        // All ten checked views go into the binding, so a
                                                        // missing one blocks the whole binding.
                                                        return new ForgotPasswordBinding((CoordinatorLayout) requireView, textView, textInputEditText, textInputLayout, textView2, materialCardView, button, button2, textView3, textView4, materialToolbar);
                                                    }
                                                    // Repeats the initial value; it is reached when only
                                                    // the toolbar result is null.
                                                    i8 = R.id.toolbar;
                                                } else {
                                                    i8 = R.id.title;
                                                }
                                            } else {
                                                i8 = R.id.subtitle;
                                            }
                                        } else {
                                            i8 = R.id.send_instructions;
                                        }
                                    } else {
                                        i8 = R.id.login;
                                    }
                                } else {
                                    i8 = R.id.loading_container;
                                }
                            } else {
                                i8 = R.id.email_label;
                            }
                        } else {
                            i8 = R.id.email_input_container;
                        }
                    } else {
                        i8 = R.id.email_input;
                    }
                } else {
                    i8 = R.id.description;
                }
                // For example, if the login button and the title were both null, the message would
                // name login, since it comes first.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i8)));
            // Every classId above 4 lands here.
            default:
                x7.j_2<Object>[] kPropertyArr6 = MyNewsFragment.delegatedProperties;
                MyNewsFragment myNewsFragment = (MyNewsFragment) fragment2;
                // This branch builds nothing: after the check it emits RegisterDestination through
                // the fragment's NavigationViewModel and returns c7.r_2.a.
                q7.k_2.f("this$0", myNewsFragment);
                ((NavigationViewModel) myNewsFragment.navigationViewModel.getValue()).emitRoute(Destination.RegisterDestination.INSTANCE);
                return c7.r_2.a;
        }
    }
}
