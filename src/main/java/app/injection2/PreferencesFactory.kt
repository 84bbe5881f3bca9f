/*
 * Koin definition function that returns the PageListener passed in as preferences on every call
 * and ignores scope and parameters.
 */
package app.injection2

import app.pageview.PageListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesFactory(
    private val preferences: PageListener,
) : (Scope, ParametersHolder) -> PageListener {
    override fun invoke(p1: Scope, p2: ParametersHolder): PageListener {
        return preferences
    }
}
