/*
 * Shows the render-mode menu action only when at least two modes are offered. An empty or
 * single-mode set hides it as GONE.
 */
package app.listeners2

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

class RenderModeToggleVisibility(
    private val fragment: NewspaperReaderFragment2
) : (Set<RenderMode>) -> Unit {
    override fun invoke(modes: Set<RenderMode>) {
        fragment.binding.menuActions.actionRenderMode.isVisible = modes.size >= 2
    }
}
