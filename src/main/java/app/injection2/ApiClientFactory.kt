/*
 * Koin definition function that hands back the AppApiClient it was built with, typed as ApiClient,
 * and ignores scope and parameters.
 */
package app.injection2

import app.core.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiClientFactory(
    apiClient: AppApiClient,
) : (Scope, ParametersHolder) -> ApiClient {
    private val apiClient: ApiClient = apiClient

    override fun invoke(p1: Scope, p2: ParametersHolder): ApiClient {
        return apiClient
    }
}
