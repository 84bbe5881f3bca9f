/*
 * Carries one article as an immutable value: id, types, display date, headline and text, media,
 * metadata, custom properties and a podcast flag. Intro, body and media may be null.
 */
package app.article

data class Article(
    val articleId: Int,
    val articleType: String,
    val classification: ArticleClassification,
    val displayDate: String,
    val headline: String,
    val intro: String?,
    val body: String?,
    val media: List<ArticleMedia>?,
    val metadata: ArticleMetadata,
    val customProperties: List<ArticleCustomProperty>?,
    val isPodcast: kotlin.Boolean,
    val classificationArticleType: String?,
)
