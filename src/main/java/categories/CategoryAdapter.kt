/*
 * Lists a keyword's search categories as text rows. ListAdapter compares each submitted list with
 * the last one through Diff, then creates rows from search_keyword and binds each with its name
 * and count.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.FacetItem
import solidam.nedag.R

/** The category header above the search results: one row per category, "name (count)". */
class CategoryAdapter(private val fragment: Fragment) : ListAdapter<FacetItem, CategoryAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The layout's root must be a TextView for this cast to succeed, and the fragment must be
     * attached for requireContext.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.search_keyword, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val facet = getItem(position)
        /**
         * For example, a facet named "Sport" with count 12 reads "Sport (12)".
         */
        holder.text.text = facet.name + " (" + facet.count + ")"
    }

    private object Diff : DiffUtil.ItemCallback<FacetItem>() {
        /**
         * Rows with the same id count as one row, so it is moved or updated rather than replaced.
         */
        override fun areItemsTheSame(oldItem: FacetItem, newItem: FacetItem) = oldItem.id == newItem.id

        /**
         * A kept row is bound again only when equals reports a change.
         */
        override fun areContentsTheSame(oldItem: FacetItem, newItem: FacetItem) = oldItem == newItem
    }
}
