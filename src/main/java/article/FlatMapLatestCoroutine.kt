/*
 * For one upstream Article, builds a read-state action from its id and type and re-emits every
 * value of the saved-state flow that the use case returns.
 */
package article

import app.action.ReadStateActions
import app.article.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class FlatMapLatestCoroutine(private val model: ArticleViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, upstreamValue: Article) {
        collector.emitAll(model.isArticleSavedUseCase.execute(ReadStateActions.Action.ReadState(upstreamValue.articleId, upstreamValue.articleType)))
    }
}
