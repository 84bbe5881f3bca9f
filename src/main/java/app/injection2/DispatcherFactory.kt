/*
 * Koin definition function that needs no constructor input and always returns
 * DefaultDispatcherProvider as the DispatcherProvider, ignoring scope and parameters.
 */
package app.injection2

import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DispatcherFactory : (Scope, ParametersHolder) -> DispatcherProvider {

    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider

    override fun invoke(p1: Scope, p2: ParametersHolder): DispatcherProvider {
        return dispatcher
    }
}
