/*
 * Pager adapter that turns a list of slide layout ids into slide fragments, hosted by the given
 * fragment's child fragment manager and lifecycle.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import solidam.nedag.R

internal class SlidesPagerAdapter(

    val slides: List<Int>,
    fragment: Fragment

) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.lifecycle
) {

    override fun createFragment(position: Int): Fragment {
        // Each layout id maps to one fragment class, and any id outside these six throws, so the
        // slides list may hold only these ids.
        return when (slides[position]) {
            R.layout.welcome_slide -> WelcomeSlideFragment()
            R.layout.newspaper_slide -> NewspaperSlideFragment()
            R.layout.podcasts_slide -> PodcastsSlideFragment()
            R.layout.selector_slide -> SelectorSlideFragment()
            R.layout.support_journalism_slide -> JournalismSlidesFragment()
            R.layout.football_news_slide -> FootballNewsSlideFragment()
            else -> throw IllegalStateException("Invalid layoutResId")
        }
    }

    override fun getItemCount(): Int = slides.size

    /**
     * The layout id doubles as the view type.
     */
    override fun getItemViewType(position: Int): Int = slides[position]

}
