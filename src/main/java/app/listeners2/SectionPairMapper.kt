/*
 * Turns a section into a selectable item built from its id and its name, in that order.
 */
package app.listeners2

import app.teaser2.SelectableItem
import nl.selsaren.newspaperreader.data.dto.Section

object SectionPairMapper : (Section) -> SelectableItem {
    override fun invoke(section: Section): SelectableItem = SelectableItem(section.id, section.name)
}
