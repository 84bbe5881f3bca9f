/*
 * Supplies one page per gallery image. Each holder is a bare ImageView built in code that fills
 * its parent. Binding starts a Coil load of that image's url. The item count is the size of the
 * list given at construction, so that list fixes the pages.
 */
package dialogs

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import article.ArticleBlock
import coil.load

/** The gallery dialog's pages: one full-size image each, loaded by Coil. */
class ImageGalleryAdapter(
    private val fragment: Fragment,
    private val images: List<ArticleBlock.ImageGallery.Image>,
) : RecyclerView.Adapter<ImageGalleryAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(
            ImageView(parent.context).apply {
                /**
                 * MATCH_PARENT in both directions makes each image take the whole page; FIT_CENTER
                 * keeps its aspect ratio within it.
                 */
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            },
        )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // The position indexes images directly, so a reused holder gets a fresh load for its new
        // position.
        holder.imageView.load(images[position].url)
    }

    override fun getItemCount(): Int = images.size
}
