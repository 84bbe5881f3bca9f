package app.ui.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

import onboardingbinding.OnboardingBinding;

public final class PagerNextClickListener implements View.OnClickListener {
    public final OnboardingBinding binding;

    public PagerNextClickListener(OnboardingBinding onboardingBinding) {
        this.binding = onboardingBinding;
    }


    @Override
    public final void onClick(View view) {
        x7.j_2<Object>[] properties = OnboardingFragment.delegatedProperties;
        q7.k_2.f("$this_with", this.binding);
        ViewPager2 viewPager2 = this.binding.pager;
        q7.k_2.e("pager", viewPager2);
        int currentItem = viewPager2.getCurrentItem();
        RecyclerView.e_2 adapter = viewPager2.getAdapter();
        q7.k_2.c(adapter);
        // Advances one page. On the last page nothing happens: with 3 pages, index 2 stays at 2.
        if (currentItem < adapter.e() - 1) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }
}
