/*
 * Groups an article's access level, display, social data, related articles and link targets;
 * related articles nest further Article values.
 */
package app.article

data class ArticleMetadata(
    val accessLevel: AccessLevel2,
    val display: ArticleDisplay?,
    val social: SocialInfo?,
    val relatedArticles: List<Article>?,
    val redirectUrl: String?,
    val appWebViewUrl: String?,
)
