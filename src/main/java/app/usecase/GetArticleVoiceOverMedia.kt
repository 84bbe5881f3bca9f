package app.usecase

import app.action.GetMediaActions
import app.article.AudioArticleItem
import app.repository.ArticleDataRepository
import java.util.Date

class GetArticleVoiceOverMedia(
    private val repository: ArticleDataRepository
) : GetMediaActions {
    
    suspend fun invoke(action: Action.GetMedia): Result<AudioArticleItem> {
        val article = action.article
        
        // Only the audio URL comes from the repository. The publication date is the current time,
        // duration is 0, and a missing subtitle becomes an empty author name.
        return repository.fetchVoiceOverUrl(article.articleId, article.articleType)
            .map { url ->
                AudioArticleItem(
                    id = article.articleId,
                    title = article.title,
                    authorName = article.subtitle ?: "",
                    imageUrl = article.imageUrl,
                    publicationDate = Date(),
                    duration = 0L,
                    audioUrl = url,
                    contentCategory = "article"
                )
            }
    }
}
