package nl.selsaren.newspaperreader.ui.reader

import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderPage

/** What the reader's view model asks its screen to show. */
sealed interface NewspaperEvent {
    /** Moves the pager and the cover to the page, with the half that has the focus. */
    data class ShowPage(val page: ReaderPage, val half: PageHalf) : NewspaperEvent
}
