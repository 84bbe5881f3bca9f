/*
 * Fetches the notification banners from the API and copies each item's id, message, button text
 * and button URL into a NotificationBanner.
 */
package app.banners

import api.ApiService
import app.article.NotificationBanner
import logging.AppLog
import app.repository.BannerRepository

/**
 * Implementation of [BannerRepository].
 */
class NotificationBannersRepository(
    private val api: ApiService,
) : BannerRepository {
    override suspend fun getNotificationBanners(): Result<List<NotificationBanner>> {
        // Any exception from the call or the mapping is logged at debug level and returned as a
        // failed Result instead of being thrown.
        return runCatching {
            api.getNotificationBanners().map {
                NotificationBanner(
                    id = it.id,
                    message = it.message,
                    buttonText = it.buttonText,
                    buttonUrl = it.buttonUrl,
                )
            }
        }.onFailure { AppLog.instance.d(it, "An error occurred while getting the notification banners") }
    }
}
