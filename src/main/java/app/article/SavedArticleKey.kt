/*
 * Keys a saved article by id and type; savedDateTime defaults to null.
 */
package app.article

/**
 * Equality compares all three fields, so keys differing only in savedDateTime are unequal.
 */
data class SavedArticleKey(
    val articleId: Int,
    val articleType: String,
    val savedDateTime: String? = null
)
