/*
 * Shows a list of SelectableItem entries as single text rows, drawing the row at selectedIndex at
 * full opacity and the rest dimmed. Each row's holder is given the bound item and the
 * onSectionClick callback. The list is fed through ListAdapter.submitList, and DIFF_CALLBACK
 * decides which rows are kept, moved or rebound.
 */
package section.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.sectionclick.SectionViewHolder
import nl.selsaren.newspaperreader.databinding.ItemNewspaperSectionItemBinding
import solidam.nedag.R
import app.teaser2.SelectableItem

class SectionAdapter(private val onSectionClick: (SelectableItem) -> Unit) :
    ListAdapter<SelectableItem, SectionViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 highlights no row. Setting it does not rebind anything by itself, so it only shows on
     * rows bound afterwards; callers set it before submitting a list.
     */
    var selectedIndex: Int = -1

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val viewModel = getItem(position)
        val isSelected = position == selectedIndex
        // The holder keeps the bound item alongside the onSectionClick it was built with.
        holder.section = viewModel
        val binding = holder.binding
        binding.textView.text = viewModel.name
        // For example, with selectedIndex 2 only position 2 is drawn at 1.0, and every other row
        // is drawn at 0.7.
        binding.textView.alpha = if (isSelected) 1f else 0.7f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_newspaper_section_item, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated layout root is itself the TextView, so the same view is passed as both the
        // binding's root and its text view.
        val textView = view as TextView
        return SectionViewHolder(
            ItemNewspaperSectionItemBinding(textView, textView),
            onSectionClick
        )
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SelectableItem> =
            object : DiffUtil.ItemCallback<SelectableItem>() {
                // Rows count as the same item when their names match.
                override fun areItemsTheSame(
                    oldItem: SelectableItem,
                    newItem: SelectableItem
                ): Boolean = oldItem.name == newItem.name

                // A matching name and id mean the contents are equal, so the row is not rebound.
                override fun areContentsTheSame(
                    oldItem: SelectableItem,
                    newItem: SelectableItem
                ): Boolean = oldItem.id == newItem.id
            }
    }
}
