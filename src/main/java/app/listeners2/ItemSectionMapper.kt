/*
 * Maps a reader item to its section, or null when it has none, which suits mapNotNull.
 */
package app.listeners2

import app.teaser2.ReaderItem
import nl.selsaren.newspaperreader.data.dto.Section

object ItemSectionMapper : (ReaderItem) -> Section? {
    override fun invoke(item: ReaderItem): Section? = item.section()
}
