/*
 * Serves two callbacks on one shared target. onConfigureTab treats the target as the list of
 * MyNewsTab values and titles tab i by that tab's ordinal. onRefresh treats it as the downloads
 * fragment and refreshes its list adapter. An instance only works for the callback whose target
 * type it was built with.
 */
package app.newspapers.downloads;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.MyNewsTab;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.mynews.ui.MyNewsFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import solidam.nedag.R;

public final class TabAndRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public TabAndRefreshHandler(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        List list = (List) this.target;
        Intrinsics.checkNotNullParameter(list, "$tabs");
        // Index i comes from the mediator, so the list must have an entry for every tab position,
        // or get throws.
        MyNewsTab myNewsTab = (MyNewsTab) list.get(i);
        Intrinsics.checkNotNullParameter(myNewsTab, "<this>");
        int ordinal = myNewsTab.ordinal();
        int titleRes = R.string.empty_text;
        // Ordinal 0 uses save_articles_tab_title, 1 uses read_articles_tab_title, 2 uses
        // authors_followed_tab_title, 3 keeps the empty_text title, and any larger ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    titleRes = R.string.authors_followed_tab_title;
                }
            } else {
                titleRes = R.string.read_articles_tab_title;
            }
        } else {
            titleRes = R.string.save_articles_tab_title;
        }
        View parent = tab.parent;
        // The title is resolved through the parent's resources, so a tab that is not yet in a
        // TabLayout cannot be titled and this throws.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setText(parent.getResources().getText(titleRes));
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.target;
        Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
        // Only the adapter refresh is started here. The swipe spinner is driven by StateRenderer
        // from the view state and is not reset in this method.
        downloadsOverviewFragment.getListAdapter().refresh();
    }
}
