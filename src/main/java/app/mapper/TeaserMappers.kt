package app.mapper

import app.article.AccessLevel2
import app.article.Article
import app.date.DateParser
import app.model.ArticleTeaser

/** The list teaser of an article (saved, read and search lists). */
fun Article.toTeaser(): ArticleTeaser = ArticleTeaser(
    articleId = articleId,
    type = articleType,
    category = classification.name,
    title = headline,
    subtitle = intro,
    imageUrl = media?.firstOrNull { it.url != null }?.url,
    imageFormat = null,
    date = DateParser.parse(displayDate),
    url = metadata.appWebViewUrl,
    redirectUrl = metadata.redirectUrl,
    isPremium = metadata.accessLevel == AccessLevel2.Closed || metadata.accessLevel == AccessLevel2.ClosedExcludesTrialSubscriptions,
    isBreaking = false,
)
