/*
 * Koin definition function that needs no input and always returns IdentityListTransform as the
 * ListTransform binding, ignoring scope and parameters.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transform.IdentityListTransform
import transform.ListTransform

class SettingsFactory : (Scope, ParametersHolder) -> ListTransform {

    private val settings: ListTransform = IdentityListTransform

    override fun invoke(p1: Scope, p2: ParametersHolder): ListTransform {
        return settings
    }
}
