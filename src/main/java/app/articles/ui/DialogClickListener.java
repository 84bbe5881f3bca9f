/*
 * Routes clicks to one of three actions chosen by kind: advancing the article pager one page,
 * running a supplied Function0, or dismissing an image link dialog. target must match the type its
 * kind casts to.
 */
package app.articles.ui;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;
import pager.PageState;

// Click listener shared by several screens; kind selects the action performed on target.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                ArticlePagerFragment.Companion companion = ArticlePagerFragment.companion;
                ArticlePagerFragment this$0 = (ArticlePagerFragment) target;
                Intrinsics.f("this$0", this$0);
                ArticlePagerViewModel viewModel = this$0.getViewModel();
                // With no current page state, the click does nothing.
                PageState teaserState = (PageState) viewModel.pageState.d();
                if (teaserState != null) {
                    List list = (List) viewModel.articles.d();
                    int i = teaserState.index;
                    // Move to the next page unless the last one is shown.
                    if (list == null || i != CollectionsKt.getLastIndex(list)) {
                        viewModel.mutablePageState.k(new PageState(i + 1, true));
                    }
                }
                return;
            }
            case 1: {
                Function0 clicked = (Function0) target;
                Intrinsics.f("$clicked", clicked);
                clicked.invoke();
                return;
            }
            // Every kind other than 0 and 1 lands here, so target must then be an
            // ImageLinkDialogFragment.
            default: {
                KProperty[] kPropertyArr = ImageLinkDialogFragment.VIEW_BINDING_PROPERTIES;
                ImageLinkDialogFragment this$0 = (ImageLinkDialogFragment) target;
                Intrinsics.f("this$0", this$0);
                this$0.dismissDialog(false, false);
                return;
            }
        }
    }
}
