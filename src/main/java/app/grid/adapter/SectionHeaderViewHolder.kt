/*
 * Renders a section header: the title text, a top or bottom divider chosen by the item's position,
 * a trailing arrow when the item has a link, and a click listener on the whole row.
 */
package app.grid.adapter

import androidx.core.view.isVisible
import app.grid.model.GridItem
import app.grid.type.SectionPosition
import app.ui.binding.SwitchableLayoutBinding
import solidam.nedag.R

class SectionHeaderViewHolder(
    private val binding: SwitchableLayoutBinding,
    val onSectionHeaderClick: (String, String) -> Unit
) : BaseViewHolder(binding) {

    override fun bind(item: GridItem) {
        binding.label.text = item.title
        binding.componentSectionHeaderDividerTop.isVisible = item.position == SectionPosition.Top
        binding.componentSectionHeaderDividerBottom.isVisible = item.position == SectionPosition.Bottom

        // A blank link shows no arrow, and drawable id 0 clears the end drawable.
        val showArrow = item.link.isNotBlank()
        binding.label.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (showArrow) R.drawable.arrow_right else 0,
            0
        )

        val listener = SectionHeaderClickListener(item, this)
        binding.layout.setOnClickListener(listener)
    }
}
