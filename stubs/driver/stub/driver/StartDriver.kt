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
import nl.selsaren.pinchplayer.player.PlayerStreamService
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stub.backend.StubBackend
import stub.keystore.FakeAndroidKeyStore
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriver {
    private lateinit var controller: ActivityController<Activity>

    @Test
    fun run() {
        val file = System.getProperty("commands")
        val lines = if (file.isNullOrBlank() || file == "-") generateSequence(::readLine).toList() else File(file).readLines()
        registerPlayerService()
        // WorkManager runs work only in the app's default process, which Robolectric leaves unnamed.
        RuntimeEnvironment.getApplication().applicationInfo.processName = android.app.Application.getProcessName()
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
                    "tap" -> find(arg)?.performClick() ?: println("no view '$arg'")
                    "type" -> arg.split(Regex("\\s+"), 2).let { (id, text) -> (find(id) as? EditText)?.setText(text) ?: println("no field '$id'") }
                    "back" -> (controller.get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                    "scroll" -> arg.split(Regex("\\s+")).let { a -> find(a[0])?.let { v -> if (v is RecyclerView) v.scrollBy(0, a[1].toInt()) else v.scrollBy(0, a[1].toInt()) } }
                    "wait" -> settle(arg.toLongOrNull() ?: 500)
                    "wifi" -> shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(
                        org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
                    "print" -> print(root(), 0)
                    "screenshot" -> screenshot(arg.ifEmpty { "screen.png" })
                    else -> println("unknown command '$cmd' (tap, type, back, deeplink, scroll, wait, wifi, print, screenshot)")
                }
                settle(200)
            }
        } finally {
            StubBackend.stop()
        }
    }

    companion object {
        /** Runs before Robolectric creates PubbleApp, which reads the backend URL and uses the key store. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("pubble.backendUrl", StubBackend.start())
            FakeAndroidKeyStore.install()
        }
    }

    /** The dialog on top when one shows (sheets, alerts), else the activity's window. */
    private fun root(): View =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: controller.get().window.decorView

    /** Lets the main looper and the app's background work (HTTP, database) run for [millis]. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** A visible view whose id name or text is [key]. */
    private fun find(key: String, v: View = root()): View? {
        if (!v.isShown) return null
        if (idName(v) == key || (v is TextView && v.text.toString() == key)) return clickable(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(key, v.getChildAt(i))?.let { return it }
        return null
    }

    private fun clickable(v: View): View {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        return c ?: v
    }

    private fun print(v: View, depth: Int) {
        if (!v.isShown) return
        val id = idName(v)
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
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
 * service's binder over only when it is registered, so this runs before MainActivity starts.
 */
fun registerPlayerService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(PlayerStreamService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, PlayerStreamService::class.java),
        service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)),
    )
}
