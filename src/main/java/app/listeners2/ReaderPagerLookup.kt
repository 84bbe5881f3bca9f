/*
 * Looks up the reader pager inside the cover view on each call. The !! throws NullPointerException
 * if that id is not in the subtree.
 */
package app.listeners2

import androidx.viewpager2.widget.ViewPager2
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView
import solidam.nedag.R

class ReaderPagerLookup(
    private val view: ScalingCoverView
) : () -> ViewPager2 {
    override fun invoke(): ViewPager2 = view.findViewById(R.id.reader_pager)!!
}
