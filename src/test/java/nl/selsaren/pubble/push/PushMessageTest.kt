/*
 * Tests MessagingService and PushNotificationManagerImpl without the app's injection. The service
 * is built by Robolectric, and its payload processor, notification manager and image loader are
 * assigned by hand. Any Timber log that carries a throwable is collected in errors, so a test can
 * assert which PayloadProcessorException a rejected message produced. Topic subscriptions are
 * recorded by RecordingPushToken, and preferences live in a DataStore on an IO scope. The Timber
 * tree is planted before each test, and after each test it is uprooted and the scope cancelled.
 */
package nl.selsaren.pubble.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import api.ApiFactory
import app.article.ApplicationDetails
import app.article.TopicSelection
import app.banners.AppPreferenceRepositoryImpl
import app.datasource.PreferenceDataSource
import app.notifications.NotificationPresenter
import app.notifications.PushNotificationManagerImpl
import app.push.PushToken
import com.google.firebase.messaging.RemoteMessage
import deeplink.DeeplinkHandler
import images.ImageLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.core.exceptions.PayloadProcessorException
import nl.selsaren.pubble.service.MessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushPayloadProcessor
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushMessageTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val appInfo = ApplicationDetails("Pubble", 35)
    /**
     * Holds only the throwables, in the order they were logged; logs without a throwable are
     * dropped.
     */
    private val errors = mutableListOf<Throwable>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            t?.let { errors += it }
        }
    }

    /** Records the topics the device is registered for. */
    private class RecordingPushToken : PushToken {
        /**
         * subscribe appends and unsubscribe removes the first equal entry, so two subscribes and
         * one unsubscribe of a topic leave one entry. getToken always succeeds.
         */
        val subscribed = mutableListOf<String>()

        override suspend fun getToken() = Result.success("token")

        override suspend fun subscribe(topic: String) = Result.success(Unit).also { subscribed += topic }

        override suspend fun unsubscribe(topic: String) = Result.success(Unit).also { subscribed -= topic }
    }

    /**
     * Lazy, so the DataStore is created on first use; every manager built in a test shares this
     * repository and the test's scope.
     */
    private val preferences by lazy {
        AppPreferenceRepositoryImpl(
            PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "push_test.preferences_pb") }),
        )
    }

    /**
     * Each call builds a new manager; the default token is a fresh recorder that the caller cannot
     * inspect.
     */
    private fun manager(pushToken: PushToken = RecordingPushToken()) = PushNotificationManagerImpl(
        context,
        appInfo,
        preferences,
        pushToken,
        NotificationPresenter(context),
        NotificationManagerCompat.from(context),
        scope,
    )

    private val service: MessagingService by lazy {
        // The manager is initialized before it is assigned to the service, so it is ready by the
        // first message.
        Robolectric.buildService(MessagingService::class.java).get().apply {
            pushPayloadProcessor = PushPayloadProcessor(context, DeeplinkHandler(appInfo, ApiFactory.moshi()))
            notificationManager = manager().also { it.initialize() }
            imageLoader = ImageLoader(context)
        }
    }

    /**
     * A getter, so every access reads the current notifications instead of a snapshot.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun close() {
        Timber.uproot(tree)
        scope.cancel()
    }

    @Test
    fun messageWithoutIdIsRejected() {
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Nieuws").addData("articleId", "123").build())

        // The list must hold exactly MissingId and nothing else, and no notification may be
        // posted.
        assertEquals(listOf<Throwable>(PayloadProcessorException.MissingId), errors)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun messageWithoutTitleIsRejectedAsEmpty() {
        service.onMessageReceived(RemoteMessage.Builder("app").setMessageId("m1").addData("articleId", "123").build())

        // With an id but no title, the message fails as EmptyPayload instead.
        assertEquals(listOf<Throwable>(PayloadProcessorException.EmptyPayload), errors)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun messagePostsNotificationThatOpensItsArticle() {
        service.onMessageReceived(
            RemoteMessage.Builder("app").setMessageId("m2")
                .addData("title", "Nieuws").addData("body", "Lees meer").addData("articleId", "123").build(),
        )

        val notification = notifications.single()
        assertEquals("Nieuws", shadowOf(notification).contentTitle)
        assertEquals(context.getString(solidam.nedag.R.string.news_notification_channel_id), notification.channelId)
        // savedIntent is the Intent wrapped by the PendingIntent: a VIEW action on an article deep
        // link that carries the message's articleId 123.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("news.example://article?articleId=123", tap.dataString)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun toggleJoinsAndLeavesTopic() {
        val pushToken = RecordingPushToken()
        // Two separate managers share one recorder and the same preferences. Enabling subscribes
        // to the "pubble" topic, and disabling removes it again, so the list ends empty. Both
        // calls must return true.
        assertTrue(runBlocking { manager(pushToken).setNotificationsEnabled(true) })
        assertEquals(listOf("pubble"), pushToken.subscribed)
        assertTrue(runBlocking { manager(pushToken).setNotificationsEnabled(false) })
        assertTrue(pushToken.subscribed.isEmpty())
    }

    /** Switched off in Account (the system still allows notifications), a new region joins no topic. */
    @Test
    fun regionChangeWhileSwitchedOffJoinsNoTopic() {
        val pushToken = RecordingPushToken()
        manager(pushToken).initialize()
        runBlocking { preferences.setRegion(TopicSelection(7, "Noord", null)) }
        // A one-second sleep gives work on the IO scope time to react to the stored region before
        // the check. The assertion message prints the recorded topics on failure.
        Thread.sleep(1_000)
        assertTrue(pushToken.subscribed.toString(), pushToken.subscribed.isEmpty())
    }
}
