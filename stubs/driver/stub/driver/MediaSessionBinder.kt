// Stands in for the device's media session service: a controller's commands reach the session's callback in this process, and the session's metadata reaches its controllers.
package stub.driver

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.ParcelableListBinder
import android.content.pm.ParceledListSlice
import android.os.Process
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.util.ReflectionHelpers

/**
 * On a device a MediaController's commands (play(pkg), playFromMediaId(pkg, id, extras),
 * seekTo(pkg, pos), sendCommand(pkg, command, args, receiver), ...) go through the system's session
 * record to the session's callback binder as onPlay(pkg, pid, uid), onPlayFromMediaId(pkg, pid,
 * uid, id, extras), ..., and what the session sets (setQueue, setMetadata, ...) is what its
 * controllers get (getQueue, getMetadata, ...). Robolectric's session manager answers with empty
 * proxies, so all that is lost: this points [session]'s token at a controller binder that hands
 * each command to the session's callback the same way and answers a get with what the session
 * last set, and tells the session's controllers ([ShadowBoundMediaController]) its metadata;
 * everything else is answered as before.
 */
fun bindMediaSession(session: MediaSession) {
    val token = session.sessionToken
    val binderField = MediaSession.Token::class.java.getDeclaredField("mBinder").apply { isAccessible = true }
    val original = binderField.get(token)
    val callback = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    val record = HashMap<String, Any?>()
    val callbackType = Class.forName("android.media.session.ISessionCallback")
    val controllerType = Class.forName("android.media.session.ISessionController")
    val controller = Proxy.newProxyInstance(controllerType.classLoader, arrayOf(controllerType)) { self, method, args ->
        val a = args ?: emptyArray()
        if (method.name == "equals" && a.size == 1) return@newProxyInstance self === a[0]
        if (method.name == "hashCode" && a.isEmpty()) return@newProxyInstance System.identityHashCode(self)
        val name = "on" + method.name.removePrefix("send").replaceFirstChar { it.uppercase() }
        val target = callbackType.methods.firstOrNull { it.name == name && it.parameterCount == a.size + 2 }
        val set = record[method.name.removePrefix("get")]?.takeIf { a.isEmpty() && method.returnType.isInstance(it) }
        when {
            target != null && a.firstOrNull() is String -> unwrap { target.invoke(callback, a[0], Process.myPid(), Process.myUid(), *a.drop(1).toTypedArray()) }
            set != null -> set
            else -> unwrap { method.invoke(original, *a) }
        }
    }
    binderField.set(token, controller)
    ShadowBoundMediaController.rebind(original, controller)

    val sessionField = MediaSession::class.java.getDeclaredField("mBinder").apply { isAccessible = true }
    val sessionBinder = sessionField.get(session)
    val sessionType = Class.forName("android.media.session.ISession")
    sessionField.set(session, Proxy.newProxyInstance(sessionType.classLoader, arrayOf(sessionType)) { _, method, args ->
        if (method.name.startsWith("set") && !args.isNullOrEmpty()) record[method.name.removePrefix("set")] = args[0]
        if (method.name == "setMetadata") ShadowBoundMediaController.metadataChanged(controller, args[0] as MediaMetadata?)
        if (method.name == "resetQueue") record.remove("Queue")
        // The queue comes in over a binder of its own, in parcels.
        if (method.name == "getBinderForSetQueue") ParcelableListBinder(MediaSession.QueueItem::class.java) { record["Queue"] = ParceledListSlice(it) } else unwrap { method.invoke(sessionBinder, *(args ?: emptyArray())) }
    })
}

private fun unwrap(call: () -> Any?): Any? = try {
    call()
} catch (e: InvocationTargetException) {
    throw e.targetException
}

/** A MediaController that, as on a device, holds and is told the metadata of the session its token names. */
@Implements(MediaController::class)
class ShadowBoundMediaController : ShadowMediaController() {
    @Implementation
    override fun __constructor__(context: Context?, token: MediaSession.Token?) {
        super.__constructor__(context, token)
        val binder = token?.binder ?: return
        controllers[this] = binder
        if (binder in sessionMetadata) setMetadata(sessionMetadata[binder])
    }

    companion object {
        private val controllers = WeakHashMap<ShadowBoundMediaController, Any>()
        private val sessionMetadata = WeakHashMap<Any, MediaMetadata?>()

        /** The controllers made before the session was bound (its own, the compat session's) ask [binder] from now on. */
        fun rebind(original: Any, binder: Any) {
            controllers.filterValues { it === original }.keys.forEach {
                ReflectionHelpers.setField(ReflectionHelpers.getField<MediaController>(it, "realMediaController"), "mSessionBinder", binder)
                controllers[it] = binder
            }
        }

        fun metadataChanged(binder: Any, value: MediaMetadata?) {
            sessionMetadata[binder] = value
            controllers.filterValues { it === binder }.keys.forEach { it.executeOnMetadataChanged(value) }
        }
    }
}
