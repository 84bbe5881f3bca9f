/*
 * Returns whatever the notification banners repository gives, with no extra handling.
 */
package app.usecase

import app.action.GetSessionActions
import app.banners.NotificationBannersRepository

class GetSessionUseCase(
    private val source : NotificationBannersRepository,
) : GetSessionActions {
    override suspend fun execute() = source.getNotificationBanners()
}
