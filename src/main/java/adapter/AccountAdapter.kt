/*
 * Keeps the settings rows in a plain list that submitList replaces wholesale, and binds each row
 * to the platform's two-line layout as a title and a value. Every submit calls
 * notifyDataSetChanged, so all rows are redrawn and no diffing is done.
 */
package adapter

import accountmodel.AccountSectionBundle
import accountmodel.AccountSectionItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paging.SharingStrategy
import solidam.nedag.R
import viewstate.ArticleViewState

/**
 * The account screen's settings rows; a click on a row goes to [onItemClick]. Only a ready state
 * shows rows: loading and errors leave the list empty.
 */
class AccountAdapter(
    private val onItemClick: (AccountSectionItem) -> Unit
) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

    private var items: List<AccountSectionItem> = emptyList()

    fun submitList(state: ArticleViewState<AccountSectionBundle>?) {
        // Example: a null or loading state gives an empty list, which clears any rows shown
        // before.
        items = (state as? ArticleViewState.ReadyState)?.data?.items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        when (item) {
            is AccountSectionItem.RetentionPeriod -> {
                holder.title.text = context.getString(R.string.retention_period_label)
                holder.value.text = context.getString(SharingStrategy.getStringResId(item.period))
            }
            AccountSectionItem.DeleteReadArticles -> {
                holder.title.text = context.getString(R.string.account_delete_read_articles)
                // Cleared so that a recycled row which showed a retention value shows none here.
                holder.value.text = null
            }
        }
        // Set on every bind, so a recycled row reports the item it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two text views of the simple_list_item_2 layout inflated above.
         */
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val value: TextView = view.findViewById(android.R.id.text2)!!
    }
}
