package app.usecase

import app.action.GetSessionActions
import app.banners.NotificationBannersRepositoryImpl

class GetSessionUseCase(
    private val source : NotificationBannersRepositoryImpl,
) : GetSessionActions {
    /**
     * Delegates straight to the banner repository, with no mapping or error handling here.
     */
    override suspend fun execute() = source.getNotificationBanners()
}
