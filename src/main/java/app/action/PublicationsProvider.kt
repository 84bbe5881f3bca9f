/*
 * Fetches the NewspaperPublication list on each call and returns the outcome in a Result.
 */
package app.action

import app.article.NewspaperPublication

interface PublicationsProvider {
    suspend fun fetchPublications(): Result<List<NewspaperPublication>>
}
