/*
 * Loads a list of ArticleItem images into RecyclerView rows. Each row's layout is inflated and
 * bound by hand, and binding a row fetches the item's imageUrl through Coil into that row's
 * ImageView. ListAdapter diffs each submitted list on a background thread using the callback
 * passed in. The companion supplies a callback that keys items on imageUrl.
 */
package app.articles.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import databinding.ItemNewspaperArticleImageItemBinding
import model.ArticleItem
import solidam.nedag.R

class ArticleImageAdapter(
    diffCallback: DiffUtil.ItemCallback<ArticleItem>,
) : ListAdapter<ArticleItem, ArticleImageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ArticleImageViewHolder, position: Int) {
        val item = getItem(position)

        val img = holder.binding.articleImageView

        // Coil.imageLoader returns the app-wide singleton loader, so every row shares the same
        // memory and disk caches.
        val loader = Coil.imageLoader(img.context)
        // Targeting the view ties the request to that ImageView, so a new request for a recycled
        // row replaces the pending one and an earlier item's image does not land there.
        val request = ImageRequest.Builder(img.context)
            .data(item.imageUrl)
            .target(img)
            .build()
        // enqueue returns at once, and the image appears when loading finishes.
        loader.enqueue(request)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleImageViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_newspaper_article_image_item, parent, false)
        // A layout without article_image_view fails here, naming the missing resource, instead of
        // failing later during binding.
        val articleImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.article_image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.article_image_view)
            )
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val binding = ItemNewspaperArticleImageItemBinding(view as ConstraintLayout, articleImageView)
        return ArticleImageViewHolder(binding)
    }

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<ArticleItem>() {
            // Items match when they show the same imageUrl. Matched items are then compared by
            // equals.
            override fun areItemsTheSame(
                oldItem: ArticleItem,
                newItem: ArticleItem
            ): Boolean {
                return oldItem.imageUrl == newItem.imageUrl
            }

            // If equals reports a difference for an item whose imageUrl is unchanged, the row is
            // rebound in place rather than removed and re-inserted.
            override fun areContentsTheSame(
                oldItem: ArticleItem,
                newItem: ArticleItem
            ): Boolean = oldItem == newItem
        }
    }
}
