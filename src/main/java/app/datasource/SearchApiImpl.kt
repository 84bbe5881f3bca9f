package app.datasource

import api.ApiService
import app.article.AppConfiguration
import app.mapper.toAppConfiguration
import app.remote.SearchApi
import errors.mapException
import logging.AppLog

/**
 * Fetches the app configuration of a region (the backend's "region" header) from the API.
 */
class SearchApiImpl(
    private val api: ApiService,
) : SearchApi {
    override suspend fun fetchItems(query: String): Result<AppConfiguration> =
        runCatching { api.getConfiguration(query).toAppConfiguration() }
            .onFailure { AppLog.instance.d(it, "An error occurred while getting the app configuration") }
            .recoverCatching { throw mapException(it) }
}
