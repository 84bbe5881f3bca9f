package app.action

import app.article.NotificationBanner

interface GetSessionActions {
    /** The notification banners the stand shows above its editions. */
    suspend fun execute(): Result<List<NotificationBanner>>
}
