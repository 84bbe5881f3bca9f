/*
 * Maps a page of saved articles from the API into the app's models.
 */
package app.mapper

import app.article.SavedArticle
import app.article.SavedArticleKey
import app.article.SavedArticlesPageResult
import nl.selsaren.pubble.data.api.model.SavedArticlesPageResultDto

object DtoMappers {
    /**
     * A null savedArticles list stays null; each entry's article goes through toArticle.
     */
    fun toSavedArticlesPageResult(dto: SavedArticlesPageResultDto): SavedArticlesPageResult =
        SavedArticlesPageResult(
            savedArticles = dto.savedArticles?.map {
                SavedArticle(it.articleId, it.articleType, it.savedDateTime, it.article.toArticle())
            },
        )

    /**
     * Reads only the keys; null keys give an empty list.
     */
    fun toSavedArticles(dto: SavedArticlesPageResultDto): List<SavedArticleKey> =
        dto.keys.orEmpty().map { SavedArticleKey(it.articleId, it.articleType, it.savedDateTime) }
}
