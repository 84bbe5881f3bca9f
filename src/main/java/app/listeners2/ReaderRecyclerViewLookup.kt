/*
 * Finds the reader recycler view within the cover view every time it is called. It fails with
 * NullPointerException when the id is absent from that subtree.
 */
package app.listeners2

import nl.selsaren.newspaperreader.ui.reader.ReaderRecyclerView
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView
import solidam.nedag.R

class ReaderRecyclerViewLookup(
    private val view: ScalingCoverView
) : () -> ReaderRecyclerView {
    override fun invoke(): ReaderRecyclerView = view.findViewById(R.id.reader_recycler_view)!!
}
