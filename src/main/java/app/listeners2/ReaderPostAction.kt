/*
 * Defers applying the navigation button state by posting a runnable to the content view, so it
 * runs on a later pass of that view's message queue rather than inline.
 */
package app.listeners2

import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

class ReaderPostAction(
    private val fragment: NewspaperReaderFragment2
) : (NavButtonsState) -> Unit {
    override fun invoke(nav: NavButtonsState) {
        fragment.binding.run {
            content.post(NavButtonsRunnable(this, nav))
        }
    }
}
