/*
 * Keys a section by its name, so two sections that share a name map to the same string.
 */
package app.listeners2

import nl.selsaren.newspaperreader.data.dto.Section

object SectionIdMapper : (Section) -> String {
    override fun invoke(section: Section): String = section.name
}
