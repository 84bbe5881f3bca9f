package app.database

import M8.f0_2
import app.entity.SavedArticle

abstract class SavedArticlesDao {
    abstract fun observeArticle(
        id: Int,
        type: String
    ): f0_2<List<SavedArticle>>?

    abstract suspend fun insertArticle(newspaperArticle: SavedArticle)

    abstract suspend fun insertAll(savedMedia: List<SavedArticle>)

    abstract suspend fun updateArticle(
        id: Int,
        type: String
    )

    abstract suspend fun clearAll()

    /**
     * Clears before inserting, so the table ends up holding exactly the given list. An empty list
     * leaves it empty.
     */
    internal suspend fun replaceSavedArticles(savedMedia: ArrayList<SavedArticle>) {
        clearAll()
        insertAll(savedMedia)
    }
}
