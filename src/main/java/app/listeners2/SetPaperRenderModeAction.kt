/*
 * Suspending action that sets the repository's render mode to Paper on each invocation. The mode
 * is fixed and not taken from any input.
 */
package app.listeners2

import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel

class SetPaperRenderModeAction(
    private val viewModel: ReaderViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.newspaperRepository.setRenderMode(RenderMode.Paper)
    }
}
