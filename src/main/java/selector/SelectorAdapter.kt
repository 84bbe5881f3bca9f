/*
 * Shows selector items as checkable text rows, and submitted lists are diffed through Diff. A tap
 * hands the row's item to onSelected; the checked mark changes only when a list with new selected
 * flags is submitted.
 */
package selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.SelectorItem
import solidam.nedag.R

/**
 * The selector's rows: each shows its title, checked when it is the current choice, and reports
 * a tap through onSelected.
 */
class SelectorAdapter(
    private val onSelected: (SelectorItem<*>) -> Unit,
) : ListAdapter<SelectorItem<*>, SelectorAdapter.ViewHolder>(Diff) {

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    /**
     * The root of the selector_item layout must be a CheckedTextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.selector_item, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.text = item.title
        holder.view.isChecked = item.selected
        holder.view.setOnClickListener { onSelected(item) }
    }

    private object Diff : DiffUtil.ItemCallback<SelectorItem<*>>() {
        /**
         * Rows are matched by value, so a row whose selected flag changes is redrawn in place
         * rather than replaced.
         */
        override fun areItemsTheSame(oldItem: SelectorItem<*>, newItem: SelectorItem<*>) = oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: SelectorItem<*>, newItem: SelectorItem<*>) = oldItem == newItem
    }
}
