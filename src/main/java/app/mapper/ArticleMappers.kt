/*
 * Maps an article from the API's ArticleDto into the app's Article, section by section:
 * classification, media, metadata and custom properties. Related articles are mapped by calling
 * toArticle on each, so nested articles get the same treatment at every depth.
 */
package app.mapper

import app.article.AccessLevel2
import app.article.Article
import app.article.ArticleClassification
import app.article.ArticleCustomProperty
import app.article.ArticleDisplay
import app.article.ArticleMedia
import app.article.ArticleMetadata
import app.article.ClassificationSource
import app.article.SocialInfo
import nl.selsaren.pubble.data.api.model.ArticleDto

/**
 * Missing classification sources become an empty list, while missing media, related articles and
 * custom properties stay null; the access level value is converted through AccessLevel2.fromValue.
 */
fun ArticleDto.toArticle(): Article = Article(
    articleId = articleId,
    articleType = articleType,
    classification = ArticleClassification(
        id = classification.id,
        name = classification.name,
        type = classification.type,
        body = classification.body,
        sources = classification.sources.orEmpty().map { ClassificationSource(it.name) },
    ),
    displayDate = displayDate,
    headline = headline,
    intro = intro,
    body = body,
    media = media?.map { ArticleMedia(it.type, it.url, it.caption) },
    metadata = ArticleMetadata(
        accessLevel = AccessLevel2.fromValue(metadata.accessLevel),
        display = metadata.display?.let { ArticleDisplay(it.isLiveArticle) },
        social = metadata.social?.let { SocialInfo(it.shareUrl) },
        relatedArticles = metadata.relatedArticles?.map { it.toArticle() },
        redirectUrl = metadata.redirectUrl,
        appWebViewUrl = metadata.appWebViewUrl,
    ),
    customProperties = customProperties?.map { ArticleCustomProperty(it.key, it.value) },
    isPodcast = isPodcast,
    classificationArticleType = classificationArticleType,
)
