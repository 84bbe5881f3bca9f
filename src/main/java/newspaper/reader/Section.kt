package newspaper.reader

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A section of an issue, as its pages and articles name it. */
data class Section(val name: String) {
    /** The edition names its sections only, so the name is the id (as the section sheet keys them). */
    val id: String get() = name

    /** Set for a section the section sheet leaves out (its mapper filters on it); the edition marks none. */
    val visible: StateFlow<Boolean> = MutableStateFlow(false)
}
