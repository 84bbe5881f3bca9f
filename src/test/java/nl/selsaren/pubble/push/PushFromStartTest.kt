/*
 * Runs against the full app started through AppStartTest's startOnNews. The messaging service is
 * driven directly, and notifications are read back from the shadow NotificationManager. A tap is
 * replayed by sending the notification's content PendingIntent and handing the recorded intent to
 * the running activity. idleUntil turns the main looper until a condition holds or 20 s pass.
 * After that the assertions report any failure.
 */
package nl.selsaren.pubble.push

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.service.MessagingService
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** Push in the running app: a message handed to its messaging service as Firebase delivers it posts a notification that opens its article (one without id is rejected); the account's notifications button registers the device. */
@RunWith(RobolectricTestRunner::class)
class PushFromStartTest : AppStartTest() {
    @Test
    fun notificationOfAPushOpensItsArticle() {
        val activity = startOnNews()
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // setupService builds the service and takes it through onCreate before any message is
        // handed to it.
        val service = Robolectric.setupService(MessagingService::class.java)

        // This message has no message id. Its absent notification is checked without turning the
        // looper in between.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Zonder id").addData("articleId", "1001").build())
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage.Builder("app").setMessageId("m1").addData("title", "Nieuws").addData("articleId", "1001").build())
        // single() fails on zero or on several notifications, so the rejected first message must
        // have posted nothing.
        val notification = notifications.allNotifications.single()
        assertEquals("Nieuws", shadowOf(notification).contentTitle)

        // The user's tap: the content intent reaches the running activity (single top) as a new intent.
        notification.contentIntent.send()
        // Under Robolectric, sending the PendingIntent only records the started activity;
        // nextStartedActivity takes that intent off the queue.
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tap)
        idleUntil { activity.navController.currentDestination?.id == R.id.article_fragment }
        assertEquals(R.id.article_fragment, activity.navController.currentDestination?.id)
        // The "1001" string from the push data must arrive as the Int argument 1001.
        assertEquals(1001, activity.navController.currentBackStackEntry?.arguments?.getInt("articleId"))
    }

    @Test
    fun notificationsButtonRegistersForPush() {
        val activity = startOnNews()
        // The permission is granted before the click, so enabling notifications does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_account, 0)
        idleUntil { activity.findViewById<Button>(R.id.button_notifications)?.isShown == true }
        val button = activity.findViewById<Button>(R.id.button_notifications)!!
        button.performClick()
        idleUntil { button.text.toString() == activity.getString(R.string.push_notifications_on) }
        assertEquals(activity.getString(R.string.push_notifications_on), button.text.toString())
        // The button shows the enabled state both through its text and by being selected.
        assertTrue(button.isSelected)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
