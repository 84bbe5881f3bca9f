/*
 * Routes clicks to one of two actions chosen by kind: stepping the article pager back one page, or
 * navigating up from the register screen. Any kind other than 0 takes the register path, so target
 * must then be a RegisterFragment.
 */
package app.articles.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import navigation.NavigationHelper;
import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import pager.PageState;

// Click listener shared by several screens; kind selects the action performed on target.
public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public RegisterClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment target = this.target;
        switch (kind) {
            case 0: {
                ArticlePagerFragment.Companion companion = ArticlePagerFragment.companion;
                ArticlePagerFragment this$0 = (ArticlePagerFragment) target;
                Intrinsics.f("this$0", this$0);
                ArticlePagerViewModel viewModel = this$0.getViewModel();
                // A null page state leaves the pager untouched.
                PageState teaserState = (PageState) viewModel.pageState.d();
                if (teaserState != null) {
                    int i = teaserState.index;
                    // Move to the previous page unless the first one is shown.
                    if (i != 0) {
                        viewModel.mutablePageState.k(new PageState(i - 1, true));
                    }
                }
                return;
            }
            default: {
                KProperty[] kPropertyArr = RegisterFragment.delegatedProperties;
                RegisterFragment this$0 = (RegisterFragment) target;
                Intrinsics.f("this$0", this$0);
                // Asks the NavController found for this fragment to navigate up.
                NavigationHelper.findNavController(this$0).navigateUp();
                return;
            }
        }
    }
}
