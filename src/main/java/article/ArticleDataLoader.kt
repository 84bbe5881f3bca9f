package article

import app.action.GetArticleActions
import app.article.Article
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

/**
 * Loads the article and emits it when loading succeeds.
 */
class ArticleDataLoader(private val model: ArticleViewModel) {

    /**
     * @param collector receives the loaded article
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The article is always requested with the type "InternetArticle".
        val action = GetArticleActions.Action.GetArticle(model.articleId, "InternetArticle")
        // On failure nothing is emitted, and the collector receives no value.
        model.getArticleUseCase.getArticle(action).onSuccess { article: Article ->
            collector.emit(article)
        }
    }
}
