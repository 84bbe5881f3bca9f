/*
 * Koin definition function that returns the JsonMapper passed in as clock on every call and
 * ignores scope and parameters.
 */
package app.injection2

import app.json.JsonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClockFactory(
    private val clock: JsonMapper,
) : (Scope, ParametersHolder) -> JsonMapper {
    override fun invoke(p1: Scope, p2: ParametersHolder): JsonMapper {
        return clock
    }
}
