package nl.selsaren.newspaperreader.ui.reader

import androidx.fragment.app.Fragment

/** A grid of an issue's articles that holds the reader as its child, which it closes back onto the grid. */
open class ArticleGridFragment : Fragment() {
    fun animateClose() {
        childFragmentManager.popBackStack()
    }
}
