/*
 * Shows the render-mode picker as a list of one header, selectable mode rows and a footer, diffed
 * by BaseListAdapter with ITEM_CALLBACK. getItemViewType maps each RenderModeItem subtype to a
 * number, and onCreateViewHolder turns that number back into a view holder, inflating the matching
 * layout and checking its required child views by hand. onBindViewHolder fills mode rows from
 * their RenderMode and wires clicks to the two constructor callbacks. The adapter keeps no
 * selection state of its own: the check mark follows the selected flag of each submitted item.
 */
package rendermode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.ui.binding.SwitchableLayoutBinding
import databinding.ItemRenderModeFooterBinding
import model.RenderModeItem
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import solidam.nedag.R
import viewholder.FooterViewHolder
import viewholder.HeaderViewHolder
import viewholder.ItemViewHolder

class RenderModeAdapter(
    private val onItemClick: (RenderModeItem.Item) -> Unit,
    private val onSave: () -> Unit,
) : BaseListAdapter<RenderModeItem>(ITEM_CALLBACK) {
    /**
     * The numbers 0, 1 and 2 must stay in step with the branches of onCreateViewHolder, where any
     * other value ends in error().
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RenderModeItem.Header -> 0
        is RenderModeItem.Item -> 1
        is RenderModeItem.Footer -> 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> Unit
            is FooterViewHolder -> {
                // The footer click only calls onSave, and the listener is set again on every bind,
                // replacing the previous one.
                holder.binding.action.setOnClickListener { onSave() }
            }
            is ItemViewHolder -> {
                // The cast holds because view type 1 is produced only for RenderModeItem.Item and
                // creates only an ItemViewHolder.
                val item = item as RenderModeItem.Item
                val v = holder.binding
                val context = v.layout.context
                v.secondView.setImageResource(item.mode.iconRes)
                v.label.text = context.getString(item.mode.titleRes)
                // INVISIBLE keeps the check's layout space, so rows with and without the mark line
                // up the same.
                v.check.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
                // The lambda captures the item bound now, so a recycled row reports whichever item
                // it was last bound to.
                v.layout.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_render_mode_header, parent, false)
                // Id reported when a required child view is missing
                var missingId = R.id.label
                // The lookups run in order, and missingId is set before each one, so the exception
                // names the first child that is absent.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        return HeaderViewHolder(view as LinearLayout)
                    }
                }
                // Failing here stops view creation at once rather than building a holder for a
                // layout that lacks a required view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_render_mode, parent, false)
                // Example: if check is found but icon is not, missingId was already set to
                // R.id.icon, so that resource name goes into the message.
                var missingId = R.id.check
                val check = ViewBindings.findChildViewById<ImageView>(view, R.id.check)
                if (check != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.label
                        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                        if (label != null) {
                            return ItemViewHolder(SwitchableLayoutBinding(view as ConstraintLayout, check, icon, label))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_render_mode_footer, parent, false)
                var missingId = R.id.action
                val button = ViewBindings.findChildViewById<Button>(view, R.id.action)
                if (button != null) {
                    missingId = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        return FooterViewHolder(ItemRenderModeFooterBinding(view as LinearLayout, button, divider))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> error("Unknown view type")
        }
    }

    companion object {
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<RenderModeItem>() {
            override fun areItemsTheSame(oldItem: RenderModeItem, newItem: RenderModeItem): Boolean {
                // Rows are matched by id, so a row whose selected flag changes is treated as the
                // same row with new contents.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RenderModeItem, newItem: RenderModeItem): Boolean {
                // Relies on RenderModeItem's equals, and a matched row is rebound only when equals
                // reports a difference.
                return oldItem == newItem
            }
        }
    }
}
