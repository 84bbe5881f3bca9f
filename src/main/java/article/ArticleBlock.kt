package article

/** Content blocks of an article that screens outside the web view show. */
sealed class ArticleBlock {

    /** A gallery opened on [position]; each image has its own caption and credit. */
    data class ImageGallery(val position: Int, val images: List<Image>) : ArticleBlock() {
        data class Image(val url: String, val caption: String?, val author: String?)
    }
}
