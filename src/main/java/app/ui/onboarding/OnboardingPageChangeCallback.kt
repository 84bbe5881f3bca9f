/*
 * Page callback for the onboarding pager that writes each selected position into the fragment view
 * model's page index.
 */
package app.ui.onboarding

import androidx.viewpager2.widget.ViewPager2
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment

class OnboardingPageChangeCallback(
    val fragment: OnboardingFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.pageIndex.value = position
    }

}
