/*
 * Declares a saved-article store. replaceSavedArticles clears everything before inserting, so
 * afterwards the store holds only the given list, and an empty list leaves it empty.
 */
package app.database

import app.database.entities.SavedArticle
import kotlinx.coroutines.flow.Flow

abstract class SavedArticlesDao {
    abstract fun observeArticle(
        id: Int,
        type: String
    ): Flow<SavedArticle?>

    abstract suspend fun insertArticle(newspaperArticle: SavedArticle)

    abstract suspend fun insertAll(savedMedia: List<SavedArticle>)

    abstract suspend fun updateArticle(
        id: Int,
        type: String
    )

    abstract suspend fun clearAll()

    internal suspend fun replaceSavedArticles(savedMedia: List<SavedArticle>) {
        clearAll()
        insertAll(savedMedia)
    }
}
