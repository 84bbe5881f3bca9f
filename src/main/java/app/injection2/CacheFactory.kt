/*
 * Koin definition function that returns the DefaultCache given at construction, typed as Cache, as
 * the same instance on each call, whatever the scope or parameters.
 */
package app.injection2

import app.core.Cache
import app.core.DefaultCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheFactory(
    cache: DefaultCache,
) : (Scope, ParametersHolder) -> Cache {
    private val cache: Cache = cache

    override fun invoke(p1: Scope, p2: ParametersHolder): Cache {
        return cache
    }
}
