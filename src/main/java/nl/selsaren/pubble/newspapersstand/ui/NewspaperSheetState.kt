/*
 * Says whether the newspaper sheet is hidden or shown, and which newspaper it shows.
 */
package nl.selsaren.pubble.newspapersstand.ui

import domain.Newspaper

sealed class NewspaperSheetState {
    data object Hide : NewspaperSheetState() {
        override fun toString(): String {
            return "Hide"
        }
    }

    data class Show(val newspaper: Newspaper) : NewspaperSheetState()
}
