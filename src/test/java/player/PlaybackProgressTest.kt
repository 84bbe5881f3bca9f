/*
 * Checks that a paused position survives the trip from player to preparer. AudioSessionPlayer
 * listens to a session that reports a paused state and writes that position into an in-memory Room
 * database through ArticleLocalRepository. PlaybackPreparer reads the same repository and hands
 * the position back as the start of the next prepare. The Session class only records the load call
 * and forwards report calls to the observers the player registered, so the test drives every state
 * change itself. Load must come before report, because the session's current metadata is taken
 * from the extras of that load.
 */
package player

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.room.Room
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.AudioArticleItem
import app.banners.ArticleLocalRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.core.PlayerObserver
import player.core.StreamPlayer
import player.model.AudioSessionPlayer
import player.model.PlaybackPreparer
import player.model.PlayerEventListener
import session.PlaybackCallback

/** The position is saved to media_sessions on pause and is where the next play starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackProgressTest {
    /**
     * In-memory, so each test instance starts with no saved progress; it is closed at the end of
     * the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val repository = ArticleLocalRepository(database.articleDao())
    /**
     * Shared by the player and the preparer; their writes and reads run off the test thread, hence
     * the timeouts below.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /** The service's session as the app sees it: it keeps what was loaded and reports states. */
    private class Session : StreamPlayer {
        val observers = mutableListOf<PlayerObserver>()
        var loaded: Pair<Bundle?, String>? = null
        var current: MediaMetadataCompat? = null
        override val isPlaying = false
        override fun play() {}
        override fun pause() {}
        override fun stop() {}
        override fun rewind() {}
        override fun fastForward() {}
        override fun seekTo(position: Long) {}
        // Reads the length from whatever metadata the test put into current, and is 0 until then.
        override fun duration() = current?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
        override fun currentMetadata() = current
        override fun load(extras: Bundle?, id: String) { loaded = extras to id }
        override fun addListener(listener: PlayerEventListener) { observers += listener }
        override fun removeListener(listener: PlayerObserver) { observers -= listener }
        // Sends the position first and then a state carrying the same position to every observer
        // added through addListener, e.g. STATE_PAUSED at 42_000.
        fun report(state: Int, position: Long) {
            observers.forEach { it.onPositionUpdate(this, position) }
            val playbackState = PlaybackStateCompat.Builder().setState(state, position, 1f).build()
            observers.forEach { it.onStateUpdate(this, playbackState) }
        }
    }

    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        override suspend fun logSearch(keyword: String) {}
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    @Test
    fun pausedPositionIsSavedAndPlaybackResumesThere() = runBlocking {
        val session = Session()
        val player = AudioSessionPlayer(session, repository, scope, analytics)
        // Id 7 is the key the saved progress is looked up under below; the episode is 60_000 ms
        // long.
        player.load(AudioArticleItem(7, "Aflevering", "Podcast", null, null, 60_000L, "http://localhost/7.mp3", "podcast"))
        val (extras, id) = session.loaded!!
        // The player's load puts its metadata into the extras under this key; copying it into
        // current lets duration() and currentMetadata() answer as after a real load.
        session.current = extras!!.getParcelable("nl.selsaren.pubble.player.MediaMetadataCompat")

        session.report(PlaybackStateCompat.STATE_PAUSED, 42_000L)
        // progress() is a flow, and first waits for an emission that holds id 7, because the write
        // runs on the IO scope after report returns; the wait is bounded at 5 s.
        val saved = withTimeout(5_000) { repository.progress().first { it?.get(7) != null } }!!.getValue(7)
        assertEquals(42_000L, saved.position)
        assertEquals(false, saved.completed)

        // Completed by whichever PlaybackCallback method the preparer calls; an error makes await
        // throw it.
        val start = CompletableDeferred<Long?>()
        val preparer = PlaybackPreparer(object : PlaybackCallback {
            override fun onPrepare(songs: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat, playWhenReady: Boolean, playbackStartPositionMs: Long?) {
                start.complete(playbackStartPositionMs)
            }
            override fun onError(e: IllegalArgumentException) { start.completeExceptionally(e) }
        }, scope, repository)
        // Same id and extras as the player's load, so the preparer looks up the same progress
        // entry.
        preparer.onPrepareFromMediaId(id, true, extras)
        assertEquals(42_000L, withTimeout(5_000) { start.await() })
        database.close()
    }
}
