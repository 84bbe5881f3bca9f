package nl.selsaren.newspaperreader.ui.reader

/** What the reader's view model asks its screen to open or show. */
sealed interface NavigationEvent {
    object OpenSections : NavigationEvent

    data class GoToPage(val page: Int) : NavigationEvent

    /** The section sheet's pick: the first page (0-based) of that section, -1 for none. */
    data class ToSection(val page: Int) : NavigationEvent
}
