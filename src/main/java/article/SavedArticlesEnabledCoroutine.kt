/*
 * Reads the local app configuration through the view model's use case and emits its saved-articles
 * flag once on success; on failure, nothing is emitted.
 */
package article

import app.action.SourceLocationActions
import app.article.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class SavedArticlesEnabledCoroutine(private val model: ArticleViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>) {

        val action = SourceLocationActions.Action.Local
        model.articleUseCase.execute(action).onSuccess { appConfiguration: AppConfiguration ->
            collector.emit(appConfiguration.myNewsConfiguration.savedArticlesEnabled)
        }
    }
}
