/*
 * Shows the feed in Feed mode and the cover view in Paper mode.
 */
package app.listeners2

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

class RenderModeVisibilityUpdater(
    private val fragment: NewspaperReaderFragment2
) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        fragment.binding.apply {
            // Each view is tested on its own, so the two are never visible together and any other
            // mode hides both as GONE.
            feed.isVisible = mode == RenderMode.Feed
            scalingCoverView.isVisible = mode == RenderMode.Paper
        }
    }
}
