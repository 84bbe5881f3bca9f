/*
 * Manages newsletter subscriptions through the remote API service alone: it lists newsletters and
 * subscribes or unsubscribes by id. Each call catches any Throwable, logs it at debug level and
 * returns it through wrapConnectionError as a failed Result, so callers get no exception.
 */
package app.banners

import timber.log.Timber
import api.ApiService
import app.article.Display
import app.article.Newsletter
import app.repository.ArticleRepository
import util.wrapConnectionError

/**
 * An implementation of [ArticleRepository].
 */
class SettingsRepositoryImpl(
    private val remoteDataSource: ApiService,
) : ArticleRepository {

    /**
     * Success carries no data, and anything the API call returns is discarded;
     * subscribeToNewsletter works the same way.
     */
    override suspend fun unsubscribeFromNewsletter(id: Int): Result<Unit> =
        try {
            remoteDataSource.unsubscribeNewsletter(id)
            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred while trying to unsubscribe from a newsletter")
            Result.failure(e.wrapConnectionError())
        }

    override suspend fun getNewsletters(): Result<List<Newsletter>> =
        try {
            // Each API item is copied field by field into a Newsletter, and only the display text
            // is kept in a new Display.
            val newsletters = remoteDataSource.getNewsletters().map {
                Newsletter(
                    id = it.id,
                    name = it.name,
                    display = Display(text = it.display.text),
                    subscribed = it.subscribed,
                )
            }
            Result.success(newsletters)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred while loading the newsletters")
            Result.failure(e.wrapConnectionError())
        }

    override suspend fun subscribeToNewsletter(id: Int): Result<Unit> =
        try {
            remoteDataSource.subscribeNewsletter(id)
            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred while trying to subscribe to a newsletter")
            Result.failure(e.wrapConnectionError())
        }
}
