/*
 * Koin definition function that supplies the LocaleProviderAdapter passed in, typed as
 * LocaleFormatSource under the alias LocaleProvider, and returns that instance on every call.
 */
package app.injection2

import formatting.LocaleFormatSource as LocaleProvider
import localization.LocaleProviderAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DataSourceFactory(
    dataSource: LocaleProviderAdapter,
) : (Scope, ParametersHolder) -> LocaleProvider {
    private val dataSource: LocaleProvider = dataSource

    override fun invoke(p1: Scope, p2: ParametersHolder): LocaleProvider {
        return dataSource
    }
}
