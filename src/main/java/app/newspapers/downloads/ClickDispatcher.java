/*
 * Routes a view click to one of four actions chosen by kind, with target holding the object that
 * action needs. Kind 0 turns off selection mode on the downloads view model, kind 1 moves the
 * onboarding pager back one page, kind 2 navigates up from the podcasts fragment, and any other
 * kind calls performAction on a ClickTarget. The target is cast inside each branch, so it must
 * match the kind given to the constructor.
 */
package app.newspapers.downloads;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import components.ClickTarget;

import internal.Intrinsics;

import navigation.NavigationHelper;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import onboardingbinding.OnboardingBinding;

import reflect.KProperty;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] downloadsProperties = DownloadsOverviewFragment.propertyDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
                downloadsOverviewFragment.getOverviewViewModel().setSelectionMode(false);
                break;
            case 1:
                KProperty<Object>[] onboardingProperties = OnboardingFragment.propertyDelegates;
                OnboardingBinding onboardingBinding = (OnboardingBinding) obj;
                Intrinsics.checkNotNullParameter("$this_with", onboardingBinding);
                ViewPager2 viewPager2 = onboardingBinding.pager;
                Intrinsics.checkNotNullExpressionValue("pager", viewPager2);
                // Guards the first page: at item 0 nothing happens, so the index never becomes -1,
                // while from item 3 the pager moves to item 2.
                if (viewPager2.getCurrentItem() > 0) {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                break;
            case 2:
                KProperty<Object>[] podcastProperties = PodcastsOverviewFragment.propertyDelegates;
                PodcastsOverviewFragment podcastsOverviewFragment = (PodcastsOverviewFragment) obj;
                Intrinsics.checkNotNullParameter("this$0", podcastsOverviewFragment);
                NavigationHelper.findNavController(podcastsOverviewFragment).navigateUp();
                break;
            // Any kind other than 0, 1 or 2 lands here, so for those kinds target must be a
            // ClickTarget.
            default:
                ((ClickTarget) obj).performAction();
                break;
        }
    }
}
