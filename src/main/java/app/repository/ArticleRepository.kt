/*
 * The newsletter list comes back in a Result; subscribing and unsubscribing take a newsletter's id
 * and give Result<Unit>.
 */
package app.repository

import app.article.Newsletter

/**
 * The account's newsletters and their subscriptions.
 */
interface ArticleRepository {
    suspend fun unsubscribeFromNewsletter(id: Int): Result<Unit>

    suspend fun getNewsletters(): Result<List<Newsletter>>

    suspend fun subscribeToNewsletter(id: Int): Result<Unit>
}
