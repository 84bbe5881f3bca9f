package app.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import app.article.ApplicationDetails
import app.article.PushPayload
import app.article.PushTopicSelectionState
import app.push.PushToken
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLog

/**
 * Push messages arrive for the app's general topic and for the topic of the chosen region. The
 * region topic follows the region preference: on a change the last one is left and the new one
 * joined.
 */
class PushNotificationManagerImpl(
    private val context: Context,
    private val appInfo: ApplicationDetails,
    private val appPreferenceRepository: AppPreferenceRepository,
    private val pushToken: PushToken,
    private val notificationPresenter: NotificationPresenter,
    private val notificationManager: NotificationManagerCompat,
    private val scope: CoroutineScope,
) : PushNotificationManager {

    private val topicState = MutableStateFlow(PushTopicSelectionState())

    private val generalTopic: String get() = appInfo.appName.lowercase()

    private val preferences = context.getSharedPreferences("push_notifications", Context.MODE_PRIVATE)

    override val notificationsEnabled: Boolean get() = preferences.getBoolean(KEY_ENABLED, false)

    override fun initialize() {
        notificationPresenter.createChannel(notificationManager)
        scope.launch {
            pushToken.getToken()
                .onSuccess { AppLog.logger.log("Push token received") }
                .onFailure { AppLog.logger.logError(it, "No push token") }
        }
        scope.launch {
            appPreferenceRepository.observeSelectedRegion().collect { region ->
                val state = topicState.value
                topicState.value = PushTopicSelectionState(region, state.currentTopicSelection)
                if (notificationsEnabled && notificationManager.areNotificationsEnabled()) {
                    updateRegionTopic(state.currentTopicSelection?.value, region?.value)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun create(payload: PushPayload, image: Bitmap?) {
        notificationManager.notify(
            notificationPresenter.notificationId(payload),
            notificationPresenter.build(payload, image),
        )
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean): Boolean {
        val region = topicState.value.currentTopicSelection?.value
        val topics = listOfNotNull(generalTopic, region)
        val results = topics.map { topic ->
            if (enabled) pushToken.subscribe(topic) else pushToken.unsubscribe(topic)
        }
        results.forEach { result -> result.onFailure { AppLog.logger.logError(it, "Push topic not updated") } }
        return results.all { it.isSuccess }.also { registered -> if (registered) preferences.edit().putBoolean(KEY_ENABLED, enabled).apply() }
    }

    private suspend fun updateRegionTopic(last: String?, current: String?) {
        if (last == current) return
        last?.let { topic -> pushToken.unsubscribe(topic).onFailure { AppLog.logger.logError(it, "Push topic not left") } }
        current?.let { topic -> pushToken.subscribe(topic).onFailure { AppLog.logger.logError(it, "Push topic not joined") } }
    }

    private companion object {
        const val KEY_ENABLED = "notifications_enabled"
    }
}
