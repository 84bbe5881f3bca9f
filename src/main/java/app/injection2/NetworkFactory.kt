/*
 * Koin definition function that returns the Network passed in on every call and ignores scope and
 * parameters.
 */
package app.injection2

import app.network.Network
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkFactory(
    private val network: Network,
) : (Scope, ParametersHolder) -> Network {
    override fun invoke(p1: Scope, p2: ParametersHolder): Network {
        return network
    }
}
