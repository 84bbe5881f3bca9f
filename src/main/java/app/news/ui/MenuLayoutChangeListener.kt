/*
 * Writes the selected region's name into the binding once the observed view finishes its next
 * layout pass, then stops listening.
 */
package app.news.ui

import android.view.View
import nl.selsaren.pubble.news.databinding.FragmentNewsBinding as NewsFragmentBinding
import nl.selsaren.pubble.news.ui.NewsUiState

class MenuLayoutChangeListener(
    private val menuBinding: NewsFragmentBinding,
    private val menuState: NewsUiState.Success
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this one-shot, so later layouts cannot rewrite the text from
        // the state captured at construction.
        view.removeOnLayoutChangeListener(this)
        menuBinding.selectedRegion.setText(menuState.selectedRegion?.name)
    }
}
