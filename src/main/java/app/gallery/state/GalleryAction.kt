/*
 * Sealed set of gallery actions, each exposing the article content it applies to; only Initial and
 * Error allow that content to be null and default it to null. The position action can also be
 * built from a raw index, which fills in its page flags.
 */
package app.gallery.state

import app.article.Article

sealed class GalleryAction {
    abstract val data: Article.Content?

    data class UpdateSystemBarVisibility(
        override val data: Article.Content,
        val shouldHideSystemBars: Boolean
    ) : GalleryAction()

    /**
     * The index defaults to the one already stored in the content.
     */
    data class UpdateGalleryContent(
        override val data: Article.Content,
        val currentIndex: Int = data.currentIndex
    ) : GalleryAction()

    /**
     * Example: with 5 pages, position 4 is final since 4 >= 4, and position 0 is first; with no
     * pages, position 0 is both.
     */
    data class UpdateGalleryPosition(
        override val data: Article.Content,
        val updatedPosition: Int,
        val isFinalPage: Boolean,
        val isFirstPage: Boolean
    ) : GalleryAction() {
        // Derives the page flags from the position within the content's pages
        constructor(updatedPosition: Int, data: Article.Content) : this(
            data,
            updatedPosition,
            updatedPosition >= data.pages.size - 1,
            updatedPosition == 0
        )
    }

    data class Initial(override val data: Article.Content? = null) : GalleryAction()
    data class Error(override val data: Article.Content? = null) : GalleryAction()
}
