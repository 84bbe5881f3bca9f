package mappers

import app.article.Article
import app.mapper.toArticle
import nl.selsaren.pubble.data.api.model.ReadArticlesPageResultDto

/**
 * One page of the read-articles history, newest first.
 */
class ArticlesPage(val items: List<Article>)

fun ReadArticlesPageResultDto.toArticlesPage(): ArticlesPage = ArticlesPage(articles.map { it.toArticle() })
