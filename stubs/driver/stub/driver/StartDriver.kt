// The start command's "device" part: runs the app under Robolectric against the stand-in backend
// and acts on it from typed commands. Run: mvn -B test -Dtest=StartDriver -Dcommands=FILE
package stub.driver

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerConnection
import nl.selsaren.pinchplayer.player.PlayerStreamService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import stub.backend.StubBackend
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowBoundMediaController::class, ShadowRealtimeAudioTrack::class])
class StartDriver : nl.selsaren.pubble.AppStartTest() {
    private lateinit var controller: ActivityController<Activity>
    /** Activities the app started on top of the launcher (e.g. the consent modal), newest last. */
    private val started = ArrayList<Activity>()

    @Test
    fun run() {
        val file = System.getProperty("commands")
        val lines = if (file.isNullOrBlank() || file == "-") generateSequence(::readLine).toList() else File(file).readLines()
        // WorkManager runs work only in the app's default process, which Robolectric leaves unnamed.
        RuntimeEnvironment.getApplication().applicationInfo.processName = android.app.Application.getProcessName()
        // A device creates the manifest's content providers as the app starts (androidx.startup's starts WorkManager); Robolectric does not.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
        // A first command "server down" takes effect before the app starts (a start without the backend).
        StubBackend.down = lines.map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") } == "server down"
        try {
            // The launcher activity named in the manifest (nl.selsaren.pubble.MainActivity)
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName("nl.selsaren.pubble.MainActivity") as Class<Activity>
            controller = Robolectric.buildActivity(launcher).setup()
            settle(500)
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                val (cmd, arg) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                when (cmd) {
                    "tap" -> find(arg)?.let { tap(it, arg) } ?: menuItem(arg) ?: find(arg, shown = false)?.let { tap(it, arg) } ?: println("no view '$arg'")
                    "allow" -> shadowOf(top()).lastRequestedPermission?.let { r ->
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*r.requestedPermissions)
                        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
                    } ?: println("no permission request")
                    "press" -> arg.split(Regex("\\s+")).let { a -> byId(a[0])?.let { v -> unreachable(v)?.let { println("$it '${a[0]}'") } ?: press(v, a[1].toFloat(), a[2].toFloat()) } ?: println("no view '${a[0]}'") }
                    "enter" -> (find(arg) as? TextView)?.let { it.onEditorAction(it.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION) } ?: println("no field '$arg'")
                    "type" -> arg.split(Regex("\\s+"), 2).let { a -> (find(a[0]) as? EditText)?.setText(a.getOrElse(1) { "" }) ?: println("no field '${a[0]}'") }
                    "back" -> (top() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                    "scroll" -> arg.split(Regex("\\s+")).let { a -> find(a[0])?.let { v -> if (v is RecyclerView) v.scrollBy(0, a[1].toInt()) else v.scrollBy(0, a[1].toInt()) } }
                    "wait" -> settle(arg.toLongOrNull() ?: 500)
                    "wifi" -> shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(
                        org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
                    "print" -> print(root(), 0)
                    "screenshot" -> screenshot(arg.ifEmpty { "screen.png" })
                    "push" -> push(arg)
                    "notification" -> tapNotification(arg)
                    "server" -> StubBackend.down = arg == "down"
                    "page" -> webView(root(), arg.substringBefore('.'))?.let { runBridgeCalls(it, arg.replace("{backend}/", StubBackend.baseUrl)) } ?: println("no web view with '${arg.substringBefore('.')}'")
                    else -> println("unknown command '$cmd' (tap, allow, type, enter, back, deeplink, scroll, wait, wifi, print, screenshot, push, notification, server, page)")
                }
                settle(200)
                follow()
            }
        } finally {
            StubBackend.stop()
        }
    }

    private fun top(): Activity = started.lastOrNull() ?: controller.get()

    private var toasts = 0

    /** Runs an activity of the app that the app started (a device would show it on top); drops the finished ones. */
    private fun follow() {
        started.removeAll { it.isFinishing }
        if (ShadowToast.shownToastCount() > toasts) println("[toast ${ShadowToast.getTextOfLatestToast()}]").also { toasts = ShadowToast.shownToastCount() }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        // Another app's screen (share sheet, browser, mail) is only named, with what it was handed.
        val shown = (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent).let { "${it.action} ${it.dataString.orEmpty()} ${it.getStringExtra(Intent.EXTRA_TEXT).orEmpty()}" }
        val name = intent.component?.takeIf { it.packageName == RuntimeEnvironment.getApplication().packageName }?.className ?: return println("[intent $shown]")
        // An intent for the activity on top with SINGLE_TOP (a notification's tap) reaches it as a new intent.
        if (top() === controller.get() && name == top().javaClass.name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) return println("[new intent $name $shown]").also { controller.newIntent(intent) }
        println("[started $name]")
        @Suppress("UNCHECKED_CAST")
        started += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        settle(500)
    }

    /** The dialog on top when one shows (sheets, alerts), else the activity's window. */
    private fun root(): View =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: top().window.decorView

    /** Lets the main looper and the app's background work (HTTP, database) run for [millis]. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            drawFrame()
            loadPages()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Web views' pages already fetched, by the URL and reload count they were fetched for. */
    private val pagesLoaded = java.util.WeakHashMap<android.webkit.WebView, String>()

    /** What a device's web engine does with a page of the stand-in a web view was asked to load: fetches it, then tells the view's clients it failed or finished. */
    private fun loadPages(v: View = root()) {
        if (v is ViewGroup) for (i in 0 until v.childCount) loadPages(v.getChildAt(i))
        val web = v as? android.webkit.WebView ?: return
        // The stand-in serves http; the app asks its article pages with https (the render base URL has no scheme).
        val url = shadowOf(web).lastLoadedUrl?.takeIf { it.replaceFirst("https://", "http://").startsWith(StubBackend.baseUrl) } ?: return
        val key = "$url#${shadowOf(web).reloadInvocations}"
        if (pagesLoaded.put(web, key) == key) return
        val client = shadowOf(web).webViewClient ?: return
        val connection = java.net.URL(url.replaceFirst("https://", "http://")).openConnection() as java.net.HttpURLConnection
        shadowOf(web).lastAdditionalHttpHeaders?.forEach(connection::setRequestProperty)
        val status = connection.responseCode
        client.onPageStarted(web, url, null)
        if (status >= 400) client.onReceivedHttpError(web, mainFrame(url), android.webkit.WebResourceResponse("text/html", "utf-8", status, connection.responseMessage ?: "Error", emptyMap(), connection.errorStream))
        shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
        client.onPageFinished(web, url)
        println("[page $url: $status]")
        if (status < 400) runBridgeCalls(web, connection.inputStream.readBytes().decodeToString())
    }

    /** The page's inline calls to an object the app added to the web view (PubbleApp.toggleVoiceOver(true)), as a device's JS engine runs them. */
    private fun runBridgeCalls(web: android.webkit.WebView, page: String) {
        // Arguments are JavaScript literals: a quoted string (commas and parentheses inside it stay in it), true/false, null.
        val literal = """'(?:\\.|[^'\\])*'|"(?:\\.|[^"\\])*""""
        for (call in Regex("""(\w+)\.(\w+)\(((?:$literal|[^)'"])*)\)""").findAll(page)) {
            val bridge = shadowOf(web).getJavascriptInterface(call.groupValues[1]) ?: continue
            val args = Regex("""$literal|[^,\s]+""").findAll(call.groupValues[3]).map { it.value }.map { if (it == "null") null else it.toBooleanStrictOrNull() ?: if (it[0] == '\'' || it[0] == '"') it.substring(1, it.length - 1).replace("\\'", "'") else it }.toList()
            bridge.javaClass.methods.firstOrNull { it.name == call.groupValues[2] && it.parameterCount == args.size && it.isAnnotationPresent(android.webkit.JavascriptInterface::class.java) }
                ?.let { it.invoke(bridge, *args.toTypedArray()); println("[page calls ${call.value}]") }
        }
    }

    /** The shown web view in [v] that the app gave an object named [bridge] (the page on top). */
    private fun webView(v: View, bridge: String): android.webkit.WebView? =
        if (!v.isShown) null else (v as? android.webkit.WebView)?.takeIf { shadowOf(it).getJavascriptInterface(bridge) != null }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it), bridge) } }

    /** Hands a push message to the manifest's MESSAGING_EVENT service as Firebase delivers it: "id=ID key=value ..." (without id= a message without id). */
    private fun push(arg: String) {
        val app = RuntimeEnvironment.getApplication()
        val data = Regex("(\\w+)=(.*?)(?=\\s+\\w+=|$)").findAll(arg).associate { it.groupValues[1] to it.groupValues[2].replace("{backend}/", StubBackend.baseUrl) }
        val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName(name) as Class<com.google.firebase.messaging.FirebaseMessagingService>)
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com").setData(data - "id").apply { data["id"]?.let(::setMessageId) }.build())
        settle(1000)
        notifications().also { if (it.isEmpty()) println("[no notification]") }.forEach {
            println("[notification #${it.id} \"${shadowOf(it.notification).contentTitle}\" ${shadowOf(it.notification).contentText}${if (it.notification.extras.containsKey(android.app.Notification.EXTRA_PICTURE)) " (picture)" else ""}]")
        }
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).activeNotifications.toList()

    /** Taps a posted notification (the newest, or the one titled [title]) as the user does: sends its content intent; an auto-cancel one goes away. */
    private fun tapNotification(title: String) {
        val posted = notifications().lastOrNull { title.isEmpty() || shadowOf(it.notification).contentTitle == title } ?: return println("no notification '$title'")
        posted.notification.contentIntent?.send() ?: return println("no content intent on notification #${posted.id}")
        if (posted.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) {
            RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)?.cancel(posted.tag, posted.id)
        }
    }

    /** Draws the screen as a device's display does each frame: views that load their content as they draw (the reader's pages) need it. */
    private fun drawFrame() {
        val v = root().takeIf { it.width > 0 && it.height > 0 } ?: return
        v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
        // A device's frame also tells the tree's scroll listeners that a view scrolled (ViewRootImpl.draw); Robolectric draws no frame there.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(v) ?: return
        val scrolled = info.javaClass.getDeclaredField("mViewScrollChanged").apply { isAccessible = true }
        if (scrolled.getBoolean(info)) scrolled.setBoolean(info, false).also { android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(v.viewTreeObserver) }
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** A visible view (or with [shown] false, any view) whose id name, text or content description is [key]. */
    private fun find(key: String, v: View = root(), shown: Boolean = true): View? {
        if (shown && !v.isShown) return null
        if (idName(v) == key || (v is TextView && v.text.toString() == key) || v.contentDescription?.toString() == key) return clickable(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(key, v.getChildAt(i), shown)?.let { return it }
        return null
    }

    /** Why a finger cannot reach [v], or null when it can. */
    private fun unreachable(v: View): String? =
        if (!v.isShown) "not shown" else if (!v.isEnabled) "disabled" else if (v.width == 0 || v.height == 0) "no size" else null

    private fun tap(v: View, key: String): Any = unreachable(v)?.let { println("$it '$key'") } ?: click(v)

    /** A toolbar menu item by id name or title, also one in the overflow (its popup is no view here). */
    private fun menuItem(key: String, v: View = root()): Boolean? {
        if (!v.isShown) return null
        if (v is androidx.appcompat.widget.Toolbar) for (i in 0 until v.menu.size()) v.menu.getItem(i).takeIf { it.isVisible }?.let { item ->
            val name = runCatching { v.resources.getResourceEntryName(item.itemId) }.getOrNull()
            if (name == key || item.title?.toString() == key) return v.menu.performIdentifierAction(item.itemId, 0)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) menuItem(key, v.getChildAt(i))?.let { return it }
        return null
    }

    private fun byId(name: String): View? =
        top().findViewById(top().resources.getIdentifier(name, "id", top().packageName))

    /** A finger tap at a point of [v] (fractions of its size), then the double-tap timeout passes (taps a gesture detector sees). */
    private fun press(v: View, fx: Float, fy: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(t, t + 50L * action, action, v.width * fx, v.height * fy, 0).also { v.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout() + 100L))
    }

    /** An item of a list (a dialog's choices) is clicked as the list's item; any other view as itself. */
    private fun click(v: View): Boolean =
        (v.parent as? android.widget.AdapterView<*>)?.let { it.performItemClick(v, it.getPositionForView(v), it.getItemIdAtPosition(it.getPositionForView(v))) } ?: v.performClick()

    private fun clickable(v: View): View {
        if (v.parent is android.widget.AdapterView<*>) return v
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        return c ?: v
    }

    private fun print(v: View, depth: Int) {
        if (!v.isShown) return
        val id = idName(v)
        // A web view shows no page here; it is named by the URL it was asked to load and whether a user token went with it.
        val text = (v as? android.webkit.WebView)?.let { shadowOf(it).lastLoadedUrl?.plus(if (shadowOf(it).lastAdditionalHttpHeaders?.get("Authorization")?.startsWith("Bearer ") == true) " (Authorization: Bearer …)" else "") }
            ?: (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { if (v is android.widget.Checkable && (v as? com.google.android.material.button.MaterialButton)?.isCheckable != false) (if (v.isChecked) "[x] " else "[ ] ") + it else it }
        val title = (v as? com.google.android.material.navigation.NavigationBarView)?.let { bar ->
            (0 until bar.menu.size()).joinToString(" | ") { bar.menu.getItem(it).run { (if (isChecked) "*" else "") + title } }
        }
        if (id != null || text != null || title != null) {
            println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + (title?.let { " [$it]" } ?: ""))
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    private fun screenshot(path: String) {
        val v = root()
        val bitmap = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $path")
    }
}

/**
 * The mini player binds the playback service through MediaBrowserCompat; Robolectric hands a bound
 * service's binder over only when it is registered, so this runs before MainActivity starts; its
 * session gets the controller binder a device's session service gives it.
 */
fun registerPlayerService() {
    val app = RuntimeEnvironment.getApplication()
    // Robolectric keeps statics from one test to the next; a new app process has no connection to the service yet.
    PlayerConnection.instance = null
    val service = Robolectric.setupService(PlayerStreamService::class.java)
    bindMediaSession(service.mediaSession.mediaSession as android.media.session.MediaSession)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, PlayerStreamService::class.java),
        service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)),
    )
}

/** A main-frame GET request for [url], as a web engine hands it to its client. */
fun mainFrame(url: String) = object : android.webkit.WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
