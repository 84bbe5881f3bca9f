/*
 * Models an article as the backend sends it, with classification, media, metadata and custom
 * properties as nested classes. Metadata may list related articles as full ArticleDto values, so
 * an article can nest others to any depth.
 */
package nl.selsaren.pubble.data.api.model

data class ArticleDto(
    val articleId: Int,
    val articleType: String,
    val classification: ArticleClassificationDto,
    val displayDate: String,
    val headline: String,
    val intro: String?,
    val body: String?,
    val media: List<ArticleMediaDto>?,
    val metadata: ArticleMetadataDto,
    val customProperties: List<ArticleCustomPropertyDto>?,
    val isPodcast: Boolean,
    val classificationArticleType: String?,
)

data class ArticleClassificationDto(
    val id: Int,
    val name: String?,
    val type: String?,
    val body: String?,
    val sources: List<ClassificationSourceDto>?,
)

data class ClassificationSourceDto(
    val name: String?,
)

data class ArticleMediaDto(
    val type: String?,
    val url: String?,
    val caption: String?,
)

data class ArticleMetadataDto(
    val accessLevel: String?,
    val display: ArticleDisplayDto?,
    val social: SocialInfoDto?,
    val relatedArticles: List<ArticleDto>?,
    val redirectUrl: String?,
    val appWebViewUrl: String?,
)

/**
 * isLiveArticle is a non-null Boolean, but display itself may be null, so a missing display block
 * leaves the flag unknown.
 */
data class ArticleDisplayDto(
    val isLiveArticle: Boolean,
)

data class SocialInfoDto(
    val shareUrl: String?,
)

/**
 * value is any JSON value: AnyJsonAdapter reads it.
 */
data class ArticleCustomPropertyDto(
    val key: String,
    val value: Any?,
)
