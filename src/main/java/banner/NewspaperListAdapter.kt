/*
 * Shows notification banners in a RecyclerView, each with a message and an optional button that
 * passes its banner to onButtonClick. ListAdapter diffs each submitted list with Diff. Banners
 * match by id, and a matched banner is rebound when it no longer equals its old value.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.NotificationBanner
import solidam.nedag.R

/**
 * The notification banners above the stand's editions. The layout id is the view type, so it
 * cannot clash with the editions' types in the shared ConcatAdapter.
 */
class NewspaperListAdapter(
    private val onButtonClick: (NotificationBanner) -> Unit,
) : ListAdapter<NotificationBanner, NewspaperListAdapter.Holder>(Diff) {

    /**
     * Every banner has the same view type. onCreateViewHolder ignores viewType and always inflates
     * this layout.
     */
    override fun getItemViewType(position: Int) = R.layout.newspaper_banner_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.newspaper_banner_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val banner = getItem(position)
        holder.message.text = banner.message
        // A banner without button text shows no button.
        holder.button.visibility = if (banner.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.button.text = banner.buttonText
        // The listener is set again on each bind, so a recycled holder reports the banner it now
        // shows and not the one it held before.
        holder.button.setOnClickListener { onButtonClick(banner) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either view.
         */
        val message: TextView = view.findViewById<TextView>(R.id.banner_message)!!
        val button: Button = view.findViewById<Button>(R.id.banner_button)!!
    }

    object Diff : DiffUtil.ItemCallback<NotificationBanner>() {
        override fun areItemsTheSame(oldItem: NotificationBanner, newItem: NotificationBanner) = oldItem.id == newItem.id
        /**
         * A banner with the same id but unequal contents is rebound in place instead of being
         * removed and inserted.
         */
        override fun areContentsTheSame(oldItem: NotificationBanner, newItem: NotificationBanner) = oldItem == newItem
    }
}
