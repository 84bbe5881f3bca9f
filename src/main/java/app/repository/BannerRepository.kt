/*
 * Fetches the notification banners to show, as a Result of a list.
 */
package app.repository

import app.article.NotificationBanner

interface BannerRepository {
    suspend fun getNotificationBanners(): Result<List<NotificationBanner>>
}
