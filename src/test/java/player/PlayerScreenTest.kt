/*
 * Drives the whole app under Robolectric from its start screen through the audio player: play
 * buttons, the mini player, the full player's buttons and slider, and an article's voice-over.
 * Playback runs in the service and reaches the UI asynchronously through PlayerConnection. So the
 * tests poll with await, which pumps the main looper and, when given a clock step, also advances
 * simulated time until a condition holds. play() is the shared entry point: it resets state,
 * clicks a play button, registers a listener that copies each playback state into state, and waits
 * for the newly loaded metadata. Most checks then wait on state or on views rather than testing
 * once.
 */
package player

import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import jsbridge.PubbleJsBridge
import androidx.core.view.isVisible
import app.player.PlayerConnection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import engine.Player
import java.time.Duration
import app.injection.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.PubbleApp
import org.robolectric.RuntimeEnvironment
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import nl.selsaren.pubble.article.ui.ArticleFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.model.PlayerEventListener
import solidam.nedag.R
import stub.backend.StubBackend
import stub.driver.ShadowBoundMediaController
import stub.driver.ShadowRealtimeAudioTrack

/**
 * From the start: an episode's play button in the Podcasts tab plays it in the playback service
 * (the stand-in's audio file of 2 s), the mini player shows it and opens the full player, whose
 * buttons and slider control it; the paused position is kept for the next start. An article's
 * voice-over plays in the same player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBoundMediaController::class, ShadowRealtimeAudioTrack::class])
class PlayerScreenTest : AppStartTest() {
    /** The session's state as the app's player connection last reported it. */
    private var state: PlaybackStateCompat? = null

    /**
     * Returns the first non-null value of get, polling for up to 20 s of wall time. With clock > 0
     * each pass also moves the looper's clock on by that many ms, so at 50 ms a pass 2000 ms of
     * audio takes about 40 passes. Throws AssertionError if get is still null at the deadline.
     */
    private fun <T> await(clock: Long = 0, get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (get() == null && System.currentTimeMillis() < end) {
            // With [clock], the phone's clock runs too: the player's thread and audio output move on.
            if (clock > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clock)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // get runs once more, so a value that turned up on the last pass is still returned.
        return get() ?: throw AssertionError("not reached")
    }

    /**
     * Non-null lookups: a missing id fails with a NullPointerException at the lookup itself.
     */
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> MainActivity.at(id: Int): T = findViewById<T>(id)!!

    /**
     * Collects shown play/pause buttons depth-first in view order, so index 0 picks the first one
     * on screen.
     */
    private fun playButtons(v: View): List<View> =
        if (v.id == R.id.play_pause_button && v.isShown) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { playButtons(g.getChildAt(it)) } }.orEmpty()

    /** The Podcasts tab; plays the episode of the [index]th play button and returns its media id once the service loaded its file. */
    private fun play(activity: MainActivity, index: Int): String {
        // Switches to the podcasts tab first, so the play buttons searched below belong to that
        // tab.
        activity.at<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.podcasts_graph
        val connection = PlayerConnection.instance!!
        // Cleared so that later waits see only states reported after this click.
        state = null
        // The media id loaded before the click, which lets the wait below tell the new episode's
        // metadata from what was already there.
        val before = connection.currentMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        await { playButtons(activity.at(R.id.nav_host_fragment)).getOrNull(index) }.performClick()
        // Every later state report overwrites state; each call to play adds one more such
        // listener.
        connection.addListener(object : PlayerEventListener {
            override fun onMetadataChanged(player: Player, metadata: MediaMetadataCompat?) {}
            override fun onStateUpdate(player: Player, playbackState: PlaybackStateCompat) { state = playbackState }
            override fun onIsPlayingChanged(player: Player, isLoading: Boolean) {}
            override fun onPositionUpdate(player: Player, position: Long) {}
            override fun onError(player: Player, error: Throwable?) {}
        })
        // The length comes from the file the service loaded from the stand-in.
        val metadata = await(clock = 50) { connection.currentMetadata()?.takeIf { it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == 2000L && it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != before } }
        // The URI must lie under StubBackend's files/audio path, so the episode is played from the
        // backend's file.
        assertTrue(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)!!.startsWith(StubBackend.baseUrl + "files/audio/"))
        return metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!
    }

    /**
     * A tap, not a drag: down and up at the same time and spot, at fraction of the width. 0.5
     * lands mid-track, about 1000 ms of a 2000 ms file, hence the 800..1200 checks.
     */
    private fun slide(slider: Slider, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(t, t, action, slider.width * fraction, slider.height / 2f, 0).also { slider.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Depth-first search for the first shown TextView whose text ends in a space plus one of these
     * words; used to pick an article teaser on the news screen.
     */
    private fun teaser(v: View): View? =
        if (v is TextView && v.isShown && listOf("koers", "plannen", "geld", "uit", "gebouw", "vrijwilligers").any { v.text.endsWith(" $it") }) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { teaser(g.getChildAt(it)) } }

    @Test
    fun anArticlesVoiceOverPlaysInThePlayer() {
        val activity = startOnNews()
        var row: View = await { teaser(activity.at(R.id.nav_host_fragment)) }
        // The text view itself need not be clickable; climbing parents up to the first clickable
        // one reaches the row that handles the click.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // Waits for the article destination and for its WebView to have been given a URL, so the
        // JavaScript interface can be looked up on it.
        val web = await { activity.navController.currentDestination?.takeIf { it.id == R.id.article_fragment }?.let { activity.findViewById<WebView>(R.id.webview) }?.takeIf { shadowOf(it).lastLoadedUrl != null } }

        // What the page's script does on a device (StubBackend renders PubbleApp.toggleVoiceOver(true)), then the toolbar's Listen.
        (shadowOf(web).getJavascriptInterface(PubbleJsBridge.NAME) as PubbleJsBridge).toggleVoiceOver(true)
        // The voice-over menu item is only visible after the bridge call; waiting on it orders the
        // next steps after that call.
        val toolbar = await { activity.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.menu_item_voice_over)?.isVisible == true } }
        // Listen acts once the article itself is fetched (the page may show before it).
        await { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? ArticleFragment)?.articleViewModel?.articleState?.value }
        // Triggers the menu item as a click would, with flags 0.
        toolbar.menu.performIdentifierAction(R.id.menu_item_voice_over, 0)

        val connection = PlayerConnection.instance!!
        // Only the duration is checked: it is 2000 ms once the service has read the audio file.
        val spoken = await(clock = 50) { connection.currentMetadata()?.takeIf { it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == 2000L } }
        // The URL is built from the article id in the current back stack entry, e.g. id 12 gives
        // files/audio/12.wav under StubBackend's base URL.
        assertEquals(StubBackend.baseUrl + "files/audio/" + activity.navController.currentBackStackEntry!!.arguments!!.getInt("articleId") + ".wav", spoken.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        await { activity.at<View>(R.id.mini_player_container).takeIf { it.isVisible } }
    }

    @Test
    fun aPlayedEpisodeShowsInTheMiniPlayer() {
        val activity = startOnNews()
        play(activity, 0)
        // Playback must have started before the mini player can show its play button as selected.
        await(clock = 50) { state?.takeIf { it.state == PlaybackStateCompat.STATE_PLAYING } }

        val mini = activity.at<View>(R.id.mini_player_container)
        // A selected play/pause button marks the playing state, and a non-empty title shows the
        // metadata reached the mini player.
        await { mini.takeIf { it.isVisible && it.at<TextView>(R.id.track_list_name).text.isNotEmpty() && it.at<View>(R.id.play_pause_button).isSelected } }
    }

    @Test
    fun theFullPlayerPausesSeeksAndSkips() {
        val activity = startOnNews()
        play(activity, 0)
        await(clock = 50) { state?.takeIf { it.state == PlaybackStateCompat.STATE_PLAYING } }
        // The mini player's first child opens the full player.
        activity.at<ViewGroup>(R.id.mini_player_container).getChildAt(0).performClick()
        await { activity.navController.currentDestination?.takeIf { it.id == R.id.player_fragment } }
        val screen = activity.at<View>(R.id.nav_host_fragment)

        await { screen.findViewById<View>(R.id.play_pause) }.performClick()
        // No clock step is needed here: pausing only needs the looper to run.
        await { state?.takeIf { it.state == PlaybackStateCompat.STATE_PAUSED } }
        slide(screen.at(R.id.playback_progress), 0.5f)
        // Half of the 2000 ms track, with 200 ms either way for where the touch lands.
        await { state?.takeIf { it.position in 800L..1200L } }
        screen.at<View>(R.id.skip_forward).performClick()
        // Skip forward only has to reach 1999 ms or more, the end of the 2000 ms file.
        await { state?.takeIf { it.position >= 1999L } }
        screen.at<View>(R.id.skip_back).performClick()
        // Skip back from the end must give exactly 0, with the state still paused, as the
        // assertion below checks.
        await { state?.takeIf { it.position == 0L } }
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state!!.state)
    }

    @Test
    fun leavingTheFullPlayerReturnsToTheScreenWithTheMiniPlayer() {
        val activity = startOnNews()
        play(activity, 0)
        // From a podcast's page, which keeps the bottom menu it was shown with.
        await { activity.findViewById<View>(R.id.podcasts_slider)?.findViewById<View>(R.id.image_card) }.performClick()
        val mini = activity.at<ViewGroup>(R.id.mini_player_container)
        // Leaves the full player twice: first with system back, then with the close button found
        // by its content description. single() fails unless there is exactly one such button.
        for (leave in listOf<(View) -> Unit>({ activity.onBackPressedDispatcher.onBackPressed() }, { v -> ArrayList<View>().also { v.findViewsWithText(it, v.context.getString(R.string.player_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick() })) {
            await { mini.takeIf { it.isVisible } }.getChildAt(0).performClick()
            // Each way out gets the full player's root view once its play_pause button exists.
            leave(await { activity.navController.currentDestination?.takeIf { it.id == R.id.player_fragment }?.let { activity.findViewById<View>(R.id.play_pause) }?.rootView })
            // After either way out, the podcast page must be back with both the mini player and
            // the bottom navigation visible.
            await { activity.navController.currentDestination?.takeIf { it.id == R.id.fragment_podcast && mini.isVisible && activity.at<View>(R.id.nav_view).isVisible } }
        }
        // Neither way out may finish the activity.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun thePausedPositionIsKept() {
        val activity = startOnNews()
        val first = play(activity, 0)
        await(clock = 50) { state?.takeIf { it.state == PlaybackStateCompat.STATE_PLAYING } }
        activity.at<ViewGroup>(R.id.mini_player_container).getChildAt(0).performClick()
        // The full player's root view, taken once its play_pause button exists.
        val screen = await { activity.at<View>(R.id.nav_host_fragment).findViewById<View>(R.id.play_pause) }.rootView
        // Pause first, then the slider tap, so the kept position is the one sought and not
        // wherever playback happened to stop.
        screen.at<View>(R.id.play_pause).performClick()
        slide(screen.at(R.id.playback_progress), 0.5f)
        val left = await { state?.takeIf { it.state == PlaybackStateCompat.STATE_PAUSED && it.position in 800L..1200L } }.position

        // Kept in Room's media_sessions, where the next start's preparer starts the episode (PlaybackProgressTest).
        val sessions = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).mediaRepositoryProvider.get()
        // Progress is keyed by the episode id as an Int, so the media id string from play() is
        // converted. Waiting until the entry's position equals left covers the asynchronous write.
        assertEquals(left, await { runBlocking { sessions.progress().first() }?.get(first.toInt())?.takeIf { it.position == left } }.position)
    }
}
