/*
 * On click, moves the onboarding pager forward by one page, and does nothing on the last page.
 */
package app.ui.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

import onboardingbinding.OnboardingBinding;

public final class PagerNextClickListener implements View.OnClickListener {
    public final OnboardingBinding binding;

    public PagerNextClickListener(OnboardingBinding onboardingBinding) {
        this.binding = onboardingBinding;
    }


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.binding, "$this_with");
        ViewPager2 viewPager2 = this.binding.pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "pager");
        int currentItem = viewPager2.getCurrentItem();
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        // Throws if the pager has no adapter yet.
        Intrinsics.checkNotNull(adapter);
        // Example: with 3 pages, page 1 moves to page 2, but page 2 stays put, since 2 < 2 is
        // false. An empty adapter gives 0 < -1, so the pager does not move.
        if (currentItem < adapter.getItemCount() - 1) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }
}
