/*
 * Koin definition function that returns the ArticleDetailProviderImpl given at construction, held
 * in logger and typed as ArticleDetailProvider, as the same instance on each call.
 */
package app.injection2

import app.detail.provider.ArticleDetailProvider
import app.banners.ArticleDetailProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoggerFactory(
    logger: ArticleDetailProviderImpl,
) : (Scope, ParametersHolder) -> ArticleDetailProvider {
    private val logger: ArticleDetailProvider = logger

    override fun invoke(p1: Scope, p2: ParametersHolder): ArticleDetailProvider {
        return logger
    }
}
