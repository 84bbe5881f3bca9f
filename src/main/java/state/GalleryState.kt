package state

import article.ArticleBlock

/**
 * The gallery dialog's state: Initial until the gallery is read from the event cache, then Loaded
 * with the page shown.
 */
sealed class GalleryState {
    abstract val position: Int
    abstract val data: ArticleBlock.ImageGallery?

    data class Initial(override val position: Int) : GalleryState() {
        override val data: ArticleBlock.ImageGallery? = null
    }

    data class Loaded(override val position: Int, override val data: ArticleBlock.ImageGallery) : GalleryState()
}
