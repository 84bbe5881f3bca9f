/*
 * Passes each incoming configuration downstream as only its apiConfiguration field, one value out
 * per value in, in the same order.
 */
package app.banners

import app.article.ApiConfiguration
import app.article.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationFieldMapper(
    private val upstream: FlowCollector<ApiConfiguration>,
) : FlowCollector<AppConfiguration> {
    override suspend fun emit(value: AppConfiguration) {
        upstream.emit(value.apiConfiguration)
    }
}
