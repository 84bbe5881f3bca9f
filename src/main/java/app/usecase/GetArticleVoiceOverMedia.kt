/*
 * Fetches the voice-over URL for an article and wraps it as an audio item built from the article's
 * own fields.
 */
package app.usecase

import app.action.GetMediaActions
import app.article.AudioArticleItem
import app.repository.ArticleDataRepository
import java.util.Date

class GetArticleVoiceOverMedia(
    private val repository: ArticleDataRepository
) : GetMediaActions {
    
    suspend operator fun invoke(action: GetMediaActions.Action.GetMedia): Result<AudioArticleItem> {
        val article = action.article
        
        // Only a success is mapped, so a failure passes through as is. A missing subtitle becomes
        // an empty description, the publish time is the moment of mapping, and the duration stays
        // 0.
        return repository.fetchVoiceOverUrl(article.articleId, article.articleType)
            .map { url ->
                AudioArticleItem(
                    id = article.articleId,
                    title = article.title,
                    description = article.subtitle ?: "",
                    imageUrl = article.imageUrl,
                    published = Date(),
                    durationMilliseconds = 0L,
                    audioUrl = url,
                    feedCategoryLabel = "article"
                )
            }
    }
}
