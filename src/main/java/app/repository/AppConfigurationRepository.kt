/*
 * Loads the app configuration, optionally for a topic selection, wrapped in a Result.
 */
package app.repository

import app.article.AppConfiguration
import app.article.TopicSelection

interface AppConfigurationRepository {
    suspend fun getAppConfiguration(gender: TopicSelection?): Result<AppConfiguration>
}
