package push

import app.push.PushToken
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.selsaren.pubble.core.exceptions.PushProviderException

/**
 * The push registration over Firebase Cloud Messaging. FirebaseMessaging is looked up on first
 * use, so a device without Google services only fails the calls, not the app's start.
 */
class MessagingClient(private val messaging: () -> FirebaseMessaging) : PushToken {

    override suspend fun getToken(): Result<String> =
        runCatching { messaging().token }.mapCatching { it.await() }

    override suspend fun subscribe(topic: String): Result<Unit> =
        runCatching { messaging().subscribeToTopic(topic) }.mapCatching { it.await() }.map { }
            .recoverCatching { throw PushProviderException.FailedToSubscribe(topic) }

    override suspend fun unsubscribe(topic: String): Result<Unit> =
        runCatching { messaging().unsubscribeFromTopic(topic) }.mapCatching { it.await() }.map { }
            .recoverCatching { throw PushProviderException.FailedToUnsubscribe(topic) }

    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            continuation.resume(task)
        }
    }.let { task ->
        task.exception?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        task.result as T
    }
}
