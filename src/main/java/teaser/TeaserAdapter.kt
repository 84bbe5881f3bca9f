/*
 * Shows a mixed list of sections and articles. getItemViewType picks a layout from each item's
 * type, and onCreateViewHolder wires the click listeners once per holder. onBindViewHolder fills
 * in the text and queues the thumbnail load on the shared Coil ImageLoader. Any item that is not a
 * Section is treated as an article, so the submitted list must hold only Section and ReaderArticle
 * values.
 */
package teaser

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import newspaper.reader.ReaderArticle
import newspaper.reader.Section
import nl.selsaren.newspaperreader.databinding.ItemReaderSectionBinding
import nl.selsaren.newspaperreader.databinding.ItemReaderTeaserBinding
import solidam.nedag.R
import java.io.File

/**
 * The reader's feed: a header for each Section and a teaser for each ReaderArticle, with the
 * thumbnail of its page. A tap on a teaser opens its article; a tap on the page thumbnail goes back
 * to paper mode.
 */
class TeaserAdapter(
    private val imageLoader: ImageLoader,
    private val onTeaserClicked: (ReaderArticle) -> Unit,
    private val onPaperModeClicked: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(FeedDiff) {

    private class SectionViewHolder(val binding: ItemReaderSectionBinding) : RecyclerView.ViewHolder(binding.root)

    private class TeaserViewHolder(val binding: ItemReaderTeaserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is Section) TYPE_SECTION else TYPE_TEASER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_SECTION) {
            return SectionViewHolder(ItemReaderSectionBinding.inflate(inflater, parent, false))
        }
        val holder = TeaserViewHolder(ItemReaderTeaserBinding.inflate(inflater, parent, false))
        // The listener is set once per holder and reads bindingAdapterPosition at tap time. It
        // therefore follows whatever item the holder shows now, and it ignores taps on a holder
        // that has left the adapter.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onTeaserClicked(getItem(position) as ReaderArticle)
        }
        // The thumbnail has its own listener, so a tap on it switches to paper mode and does not
        // also open the article.
        holder.binding.teaserThumbnail.setOnClickListener { onPaperModeClicked() }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> holder.binding.sectionTitle.text = (getItem(position) as Section).name
            is TeaserViewHolder -> {
                val article = getItem(position) as ReaderArticle
                val binding = holder.binding
                binding.teaserTitle.text = article.title
                binding.teaserPage.text = binding.root.context.getString(R.string.reader_teaser_page, article.pageNumber)
                // A row without a thumbnail hides its image view, so a recycled row does not keep
                // showing the page image of its previous article.
                binding.teaserThumbnail.isVisible = article.thumbnail != null
                article.thumbnail?.let {
                    // The thumbnail is a local file path, and the image is loaded into the view
                    // asynchronously.
                    imageLoader.enqueue(
                        ImageRequest.Builder(binding.root.context).data(File(it)).target(binding.teaserThumbnail).build()
                    )
                }
            }
        }
    }

    private object FeedDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Articles are matched by id, so an article whose title or thumbnail changes is updated in
         * place. Sections and anything else are matched by equality.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is ReaderArticle && newItem is ReaderArticle -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private companion object {
        const val TYPE_SECTION = 0
        const val TYPE_TEASER = 1
    }
}
