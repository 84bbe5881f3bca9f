/*
 * Koin definition function that returns the AppArticleStore given at construction, typed as
 * ArticleStore, on every call; scope and parameters are unused.
 */
package app.injection2

import app.download.ArticleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ArticleStoreFactory(
    articleStore: AppArticleStore,
) : (Scope, ParametersHolder) -> ArticleStore {
    private val articleStore: ArticleStore = articleStore

    override fun invoke(p1: Scope, p2: ParametersHolder): ArticleStore {
        return articleStore
    }
}
