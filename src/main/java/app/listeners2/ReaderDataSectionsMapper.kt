/*
 * Builds the selectable section list in item order. Items without a section are skipped, and
 * sections for which SectionVisibilityMapper returns true are dropped. Duplicates collapse to
 * their first occurrence by equality, and each remaining section becomes an id-and-name item.
 */
package app.listeners2

import app.teaser2.ReaderData
import app.teaser2.SelectableItem

object ReaderDataSectionsMapper : (ReaderData) -> List<SelectableItem> {
    override fun invoke(data: ReaderData): List<SelectableItem> =
        data.items.asSequence()
            .mapNotNull(ItemSectionMapper)
            .filterNot(SectionVisibilityMapper)
            .distinct()
            .map(SectionPairMapper)
            .toList()
}
