/*
 * Koin definition function with no input that returns the fixed Int 160, held in width, on every
 * call.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThumbnailSizeFactory : (Scope, ParametersHolder) -> Int {
    private val width: Int = 160

    override fun invoke(p1: Scope, p2: ParametersHolder): Int {
        return width
    }

}
