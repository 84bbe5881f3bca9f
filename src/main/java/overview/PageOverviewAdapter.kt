package overview

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.newspaperreader.databinding.ItemPageOverviewBinding
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderPage

/**
 * The reader's page overview grid: a thumbnail of each page with its number. A tap gives the page's
 * position, the page and the half of the thumbnail that was tapped. Every item is a Page; the grid's
 * span lookup gives a Divider the whole row.
 */
class PageOverviewAdapter(
    private val onPageTapped: (Int, ReaderPage, PageHalf) -> Unit,
) : ListAdapter<ReaderPage, PageOverviewAdapter.PageViewHolder>(PageDiff) {

    enum class ViewType { Page, Divider }

    class PageViewHolder(val binding: ItemPageOverviewBinding) : RecyclerView.ViewHolder(binding.root) {
        var tapX = 0f
    }

    override fun getItemViewType(position: Int): Int = ViewType.Page.ordinal

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val holder = PageViewHolder(ItemPageOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) holder.tapX = event.x
            false
        }
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val half = if (holder.tapX < it.width / 2f) PageHalf.Left else PageHalf.Right
            onPageTapped(position, getItem(position), half)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        holder.binding.pageNumber.text = page.index.toString()
        // A small copy of the page's image file
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        holder.binding.pageImage.setImageBitmap(BitmapFactory.decodeFile(page.pageData.id, options))
    }

    private object PageDiff : DiffUtil.ItemCallback<ReaderPage>() {
        override fun areItemsTheSame(oldItem: ReaderPage, newItem: ReaderPage) =
            oldItem.pageData.id == newItem.pageData.id

        override fun areContentsTheSame(oldItem: ReaderPage, newItem: ReaderPage) = oldItem == newItem
    }
}
