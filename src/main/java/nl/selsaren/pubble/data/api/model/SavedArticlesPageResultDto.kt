/*
 * Pages of saved articles, given as full articles with saved times or as bare keys, and a page of
 * read articles. Each saved entry is keyed by article id together with article type.
 */
package nl.selsaren.pubble.data.api.model

data class SavedArticlesPageResultDto(
    val savedArticles: List<SavedArticleDto>?,
    val keys: List<SavedArticleKeyDto>?,
)

data class SavedArticleDto(
    val articleId: Int,
    val articleType: String,
    val savedDateTime: String?,
    val article: ArticleDto,
)

data class SavedArticleKeyDto(
    val articleId: Int,
    val articleType: String,
    val savedDateTime: String?,
)

data class ReadArticlesPageResultDto(
    val articles: List<ArticleDto>,
)
