/*
 * Suspending action that hands the captured reading status to the view model's events tracker.
 * Nothing is tracked until a coroutine invokes it.
 */
package app.listeners2

import app.reading.ReadingStatus
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel

class ReadingStatusChangedAction(
    private val viewModel: ReaderViewModel,
    private val readingStatus: ReadingStatus
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.readerEventsTracker.track(readingStatus)
    }
}
