/*
 * Returns the value held by the section's visible property at the moment of the call.
 */
package app.listeners2

import nl.selsaren.newspaperreader.data.dto.Section

object SectionVisibilityMapper : (Section) -> Boolean {
    override fun invoke(section: Section): Boolean = section.visible.value
}
