package model

/**
 * One image of a newspaper article in `app/articles/ui/ArticleImageAdapter.kt`'s list.
 */
data class ArticleItem(
    val imageUrl: String?,
)
