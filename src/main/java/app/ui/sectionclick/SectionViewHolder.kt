/*
 * View holder for a section row that reports clicks on the whole row together with its bound item;
 * section is another name for item.
 */
package app.ui.sectionclick

import androidx.recyclerview.widget.RecyclerView
import app.teaser2.SelectableItem
import app.databinding.ItemSectionBinding

class SectionViewHolder (
    val binding: ItemSectionBinding,
    sectionClickListener:(SelectableItem) -> Unit
):RecyclerView.ViewHolder(binding.root) {

    @JvmField
    var item : SelectableItem? = null

    /** The bound item, as the section adapter names it. */
    var section: SelectableItem?
        get() = item
        set(value) { item = value }

    init {
        binding.root.setOnClickListener {
            // Clicks that arrive before an item is bound, or after it is set back to null, are
            // ignored.
            if(item != null){
                sectionClickListener.invoke(item as SelectableItem)
            }
        }
    }
}
