/*
 * Keeps the slide fragment's title and subtitle in step with the selected pager page.
 */
package app.ui.onboarding

import androidx.viewpager2.widget.ViewPager2

internal class SlidePageChangeListener(
    private val fragment: JournalismSlidesFragment,
    private val titles: List<String>,
    private val subtitles: List<String>
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    val views = fragment.binding
    // Throws IndexOutOfBoundsException when position is past the end of either list.
    views.title.text = titles[position]
    views.subtitle.text = subtitles[position]
  }
}
