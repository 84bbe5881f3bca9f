/*
 * Declares a suspending query lookup returning an AppConfiguration inside Result.
 */
package app.remote

import app.article.AppConfiguration

interface SearchApi {
    suspend fun fetchItems(query: String): Result<AppConfiguration>
}
