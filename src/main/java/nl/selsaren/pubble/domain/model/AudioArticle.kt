package nl.selsaren.pubble.domain.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class AudioArticle(
    val articleId: Int,
    val articleType: String,
    val publicationDate: Date?,
    val imageUrl: String?,
    val title: String,
    val subtitle: String?,
    val articleStatus: String,
    val isLiveBlog: Boolean,
    val articleSource: String?,
    val articleCategory: String?,
    val articleSubCategory: String?,
    val classificationArticleType: String?,
)
