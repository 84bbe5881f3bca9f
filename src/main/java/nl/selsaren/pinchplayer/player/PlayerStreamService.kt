/*
 * Runs the media browser service that checks each connecting caller, owns one media session, and
 * switches that session's playback between a lazily built local ExoPlayer and an optional Cast
 * player. onCreate resolves the player module named in the app's meta-data and fills every unset
 * configuration value with a default. It then builds the session, the notification manager and the
 * session connector in that order, because each later step uses the session or its token.
 * Playlists come from the session's playback preparer through PlaylistCallback and are loaded by
 * preparePlaylist into whichever player is current. That list is kept in mediaItems so
 * switchPlayer can move it to the other player. Player states decide whether the notification
 * shows a player, and notification events decide the foreground state and when the service stops.
 */
package nl.selsaren.pinchplayer.player

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import cast.CastMediaItemConverter

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException

import config.PlayerConfigBuilder
import config.SeekConfig

import defaults.DefaultMediaUriAssetResolver
import defaults.DefaultQueueItemBinder

import java.io.IOException
import java.util.Collections

import module.PlayerModuleParser

import navigation.QueueNavigatorFactory

import notification.MediaNotificationManager

import playback.SessionPlaybackPreparer

import session.PackageValidator
import session.PlaybackCallback

import source.MediaItemsSource

/**
 * Entry point for browsing and playback commands from the app's UI and from other apps.
 *
 * This class also handles all playback calls and placement of the notification for the player.
 * Playback happens either locally with ExoPlayer or remotely with the Cast player, connected
 * to the media session through the session connector.
 */
class PlayerStreamService : MediaBrowserServiceCompat() {
    /**
     * Assigned near the end of onCreate; switchPlayer calls setPlayer on it, so the first
     * switchPlayer call must come after this assignment, as it does in onCreate.
     */
    private lateinit var mediaSessionConnector: MediaSessionConnector
    /**
     * Records whether startForeground has been called, so onNotificationPosted promotes the
     * service only once, and the pause and cancel paths can reset it.
     */
    private var isForeground = false
    /**
     * The current player will either be an ExoPlayer (for local playback) or a
     * [CastPlayer] (for remote playback through a Cast device).
     */
    private lateinit var currentPlayer: Player
    /**
     * Read by preparePlaylist, which wraps each local song in a ProgressiveMediaSource built from
     * this factory; assigned in onCreate before any playlist can arrive.
     */
    lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var mediaItemsSource: MediaItemsSource
    private lateinit var packageValidator: PackageValidator
    private lateinit var queueNavigatorFactory: QueueNavigatorFactory
    private lateinit var customActionProviders: List<*>
    /**
     * Read by the lazy player initializer, so it must be assigned before player is first accessed.
     */
    private lateinit var seekConfig: SeekConfig
    private lateinit var notificationManager: MediaNotificationManager
    /**
     * showError and onDestroy read this directly, so both rely on onCreate having assigned it.
     */
    lateinit var mediaSession: MediaSessionCompat
    /**
     * The same listener instance is registered on both the local and the Cast player, so errors
     * and state changes from either reach the same handlers.
     */
    private val playerListener = PlayerEventListener()
    /**
     * The playlist last handed to preparePlaylist, empty until the first prepare. switchPlayer
     * replays it on the new player, and the queue navigator reads it through a lambda, so both
     * always see the latest assignment.
     */
    private var mediaItems: List<MediaMetadataCompat> = emptyList()

    /**
     * Local ExoPlayer configured with the seek increments, audio attributes with audio focus
     * handling, handling of audio becoming noisy and a network wake mode.
     */
    private val player: ExoPlayer by lazy {
        // Music content with media usage; passed below with handleAudioFocus set to true, so
        // ExoPlayer requests and abandons audio focus itself.
        val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()
        val builder = ExoPlayer.Builder(this@PlayerStreamService)
        val seekBackIncrementMs = seekConfig.seekBackIncrementMs
        // Both seek increments must be greater than 0, otherwise the builder throws.
        builder.setSeekBackIncrementMs(seekBackIncrementMs)
        val seekForwardIncrementMs = seekConfig.seekForwardIncrementMs
        builder.setSeekForwardIncrementMs(seekForwardIncrementMs)
        // Audio focus is handled by the player.
        builder.setAudioAttributes(audioAttributes, true)
        builder.setHandleAudioBecomingNoisy(true)
        // Network wake mode holds a wake lock and a Wi-Fi lock during playback, so streamed audio
        // keeps loading while the screen is off.
        builder.setWakeMode(C.WAKE_MODE_NETWORK)
        val exoPlayer = builder.build()
        // Registered once when the player is built; onDestroy removes it before releasing the
        // player.
        exoPlayer.addListener(playerListener)
        exoPlayer
    }

    /**
     * Null when Google Play services report anything but SUCCESS or when building the Cast player
     * throws. Because it is lazy, the availability check runs on first access, which is the choice
     * of currentPlayer in onCreate.
     */
    private val castPlayer: CastPlayer? by lazy {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@PlayerStreamService)
        var newCastPlayer: CastPlayer? = null
        if (resultCode == ConnectionResult.SUCCESS) {
            try {
                // With the session availability listener set, this player calls switchPlayer by
                // itself whenever a cast session starts or ends.
                val castPlayer = CastPlayer(CastContext.getSharedInstance(this@PlayerStreamService), CastMediaItemConverter(5))
                castPlayer.setSessionAvailabilityListener(PlaybackStateListener())
                castPlayer.addListener(playerListener)
                newCastPlayer = castPlayer
            } catch (e: Exception) {
                // Without a cast player only local playback is available.
            }
        }
        newCastPlayer
    }

    /**
     * Shows the error message and sends it to the UI via a session event.
     */
    private fun showError(errorMessage: String) {
        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        // UI clients read the message from these extras under this key when they receive the
        // PlayerStreamService.Error session event.
        val extras = Bundle()
        extras.putString("PlayerStreamService.Extras.Exception", errorMessage)
        val session = mediaSession
        if (TextUtils.isEmpty("PlayerStreamService.Error")) {
            throw IllegalArgumentException("event cannot be null or empty")
        }
        session.sendSessionEvent("PlayerStreamService.Error", extras)
    }

    /**
     * Returns the root "/" for accepted callers and null for refused ones, and a null root makes
     * the browser framework refuse the connection. Each decision is cached in
     * validator.callerChecked together with the UID it was made for. It is recomputed only when
     * the caller's UID differs from the cached one. For example, a first call with no entry falls
     * back to Pair(0, false), so it is checked unless the caller's UID is 0.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        val browserRoot = BrowserRoot("/", null)
        val validator = packageValidator
        val callerChecked = validator.callerChecked
        val (checkedUid, checkResult) = callerChecked[clientPackageName] ?: Pair(0, false)
        var isKnownCaller = checkResult
        if (checkedUid != clientUid) {
            // Build the information about the calling package.
            val packageManager = validator.packageManager
            // Asks for signatures and requested permissions together, because both feed the
            // acceptance rules below.
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(
                clientPackageName,
                PackageManager.GET_SIGNATURES or PackageManager.GET_PERMISSIONS
            )
            val callerInfo = if (packageInfo == null) {
                null
            } else {
                val appInfo = packageInfo.applicationInfo!!
                val appName = appInfo.loadLabel(packageManager).toString()
                val uid = appInfo.uid
                val signatures = packageInfo.signatures
                // A hash is taken only when the package has exactly one signature. With none or
                // several, signature stays null, which also keeps the log message below from being
                // written.
                val signature = if (signatures != null && signatures.size == 1) {
                    PackageValidator.getSignatureHash(signatures[0].toByteArray())
                } else {
                    null
                }
                // requestedPermissionsFlags runs parallel to requestedPermissions, so the flag at
                // index i says whether permission i is granted. Only granted permissions enter the
                // set, in request order.
                val requestedPermissions = packageInfo.requestedPermissions
                val permissionFlags = packageInfo.requestedPermissionsFlags
                val grantedPermissions = LinkedHashSet<String>()
                if (requestedPermissions != null) {
                    requestedPermissions.forEachIndexed { index, permission ->
                        if (permissionFlags!![index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                            grantedPermissions.add(permission)
                        }
                    }
                }
                PackageValidator.CallerPackageInfo(appName, clientPackageName, uid, signature, grantedPermissions.toSet())
            }
            // Both checks throw instead of returning null, so onGetRoot fails with an exception
            // rather than refusing the caller quietly.
            if (callerInfo == null) {
                throw IllegalStateException("Caller wasn't found in the system?")
            }
            // The UID the system records for the named package must equal the UID of the actual
            // caller, so a caller cannot claim another app's package name.
            if (callerInfo.uid != clientUid) {
                throw IllegalStateException("Caller's package UID doesn't match caller's actual UID?")
            }
            val callerSignature = callerInfo.signature
            // True only when the whitelist has an entry for this package name and one of its
            // listed signatures equals the caller's hash.
            val isPackageInWhitelist = validator.certificateWhitelist[clientPackageName]?.signatures
                ?.firstOrNull { it.signature == callerSignature } != null
            // The first matching rule accepts the caller: this app's own UID, a whitelisted
            // package with a matching signature, the system UID, the platform signature, the
            // MEDIA_CONTENT_CONTROL permission, or an enabled notification listener. Anything else
            // is refused.
            isKnownCaller = when {
                clientUid == Process.myUid() -> true
                isPackageInWhitelist -> true
                clientUid == Process.SYSTEM_UID -> true
                callerSignature == validator.platformSignature -> true
                callerInfo.permissions.contains("android.permission.MEDIA_CONTENT_CONTROL") -> true
                NotificationManagerCompat.getEnabledListenerPackages(validator.context).contains(callerInfo.packageName) -> true
                else -> false
            }
            // Logs only refused callers that carry a single signature hash.
            if (!isKnownCaller && callerSignature != null) {
                Log.i(
                    "PackageValidator",
                    "Caller has a valid certificate, but its package doesn't match any expected package for the given certificate. To allow this caller, add the following to the allowed callers list: name " +
                        callerInfo + ".namepackageName " + callerInfo + ".packageNamesignature " + callerInfo + ".signature"
                )
            }
            // Caches the result with the UID it was computed for, so later calls from the same
            // package and UID go straight to the return.
            callerChecked[clientPackageName] = Pair(clientUid, isKnownCaller)
        }
        return if (!isKnownCaller) null else browserRoot
    }

    /**
     * Detaches and then sends an empty list at once, so every node, the root included, reports no
     * children.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.detach()
        // Only requires the media items source to be set; no children are loaded here.
        mediaItemsSource
        result.sendResult(mutableListOf())
    }

    /**
     * Load the supplied list of songs and the song to play into the current player.
     */
    private fun preparePlaylist(metadataList: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat,
                                playWhenReady: Boolean, playbackStartPositionMs: Long?) {
        // Falls back to index 0 when itemToPlay is not in the list; for example, an item missing
        // from a 3-song list starts playback at the first song. indexOf matches by equals.
        val initialWindowIndex = metadataList.indexOf(itemToPlay).let { if (it == -1) null else it } ?: 0
        // A null start position starts at the beginning.
        val startPosition = playbackStartPositionMs ?: 0L
        // Stored before the player is touched, so switchPlayer and the queue navigator see the new
        // list.
        mediaItems = metadataList

        // playWhenReady is set before stop and clear, so it applies once the new items are
        // prepared. Stopping and clearing first keeps the old queue from mixing with the new one.
        currentPlayer.setPlayWhenReady(playWhenReady)
        currentPlayer.stop()
        currentPlayer.clearMediaItems()

        // Chooses how to load by which player is current. Local songs become media sources, and
        // remote songs become MediaItems with metadata for the receiver.
        when (currentPlayer) {
            player -> {
                // One child source per song keeps window indices equal to list indices, so
                // initialWindowIndex selects the same song.
                val mediaSource = ConcatenatingMediaSource()

                for (mediaMetadata in metadataList) {
                    val uri = Uri.parse(mediaMetadata.getString("android.media.metadata.MEDIA_URI"))
                    val mediaItem = MediaItem.Builder().setUri(uri).build()
                    mediaSource.addMediaSource(
                        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                    )
                }

                player.setMediaSource(mediaSource)
                // The seek comes before prepare, so loading starts at the requested song and
                // position, for example window 2 at 30000 ms.
                player.seekTo(initialWindowIndex, startPosition)
                player.prepare()
            }
            castPlayer -> {
                // Builds the queue the Cast receiver shows from the title, subtitle and artwork
                // keys; every item is given the audio/mpeg MIME type whatever its URI.
                val mediaQueueItems = metadataList.map { mediaMetadata: MediaMetadataCompat ->
                    val metadataBuilder = MediaMetadata.Builder()
                    metadataBuilder.setTitle(mediaMetadata.getString("android.media.metadata.TITLE"))
                    metadataBuilder.setSubtitle(mediaMetadata.getString("android.media.metadata.DISPLAY_SUBTITLE"))
                    val iconUri = mediaMetadata.getString("android.media.metadata.DISPLAY_ICON_URI")
                    if (iconUri != null) {
                        metadataBuilder.setArtworkUri(Uri.parse(iconUri))
                    }
                    // The album art takes precedence over the display icon.
                    val artUri = mediaMetadata.getString("android.media.metadata.ALBUM_ART_URI")
                    if (artUri != null) {
                        metadataBuilder.setArtworkUri(Uri.parse(artUri))
                    }
                    val metadata = metadataBuilder.build()
                    val mediaUri = mediaMetadata.getString("android.media.metadata.MEDIA_URI")?.let { Uri.parse(it) }
                    MediaItem.Builder().setUri(mediaUri).setMimeType("audio/mpeg")
                        .setMediaMetadata(metadata).build()
                }
                // Non-null here, because this branch matched castPlayer against currentPlayer,
                // which is never null.
                castPlayer!!.setMediaItems(mediaQueueItems, initialWindowIndex, startPosition)
            }
        }
    }

    /**
     * Moves playback from previousPlayer to newPlayer, or only installs newPlayer when
     * previousPlayer is null, as onCreate does. Passing the player that is already current does
     * nothing.
     */
    private fun switchPlayer(previousPlayer: Player?, newPlayer: Player) {
        if (previousPlayer == newPlayer) {
            return
        }
        // Assigned before preparePlaylist runs below, because preparePlaylist loads into
        // currentPlayer, which must already be the new player.
        this.currentPlayer = newPlayer

        // Play state managed by previous player.
        if (previousPlayer != null) {
            val playbackState = previousPlayer.playbackState
            // With no playlist there is nothing to transfer, so the new player is only stopped.
            if (mediaItems.isEmpty()) {
                currentPlayer.stop()
            } else if (playbackState != 1 && playbackState != 4) {
                // Continue with the same playlist on the new player unless the previous one was idle or ended.
                preparePlaylist(mediaItems, mediaItems[previousPlayer.currentMediaItemIndex], previousPlayer.playWhenReady, previousPlayer.currentPosition)
            }
        }
        // The connector is moved to the new player before the old one stops, so session controls
        // and reported state follow the new player.
        mediaSessionConnector.setPlayer(newPlayer)
        previousPlayer?.stop()
    }

    override fun onCreate() {
        super.onCreate()

        val appContext = applicationContext
        val configBuilder = PlayerConfigBuilder(appContext)

        // check for PlayerModule implementation and apply the provided options
        val playerModule = try {
            val applicationInfo = appContext.packageManager
                .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData
                ?: throw RuntimeException("No metadata found for PlayerModule in ${applicationInfo.packageName}")
            // The module class is found by value: the first meta-data key whose value is the
            // string PlayerModule gives the class name to parse. Having no such key, or no
            // meta-data at all, throws.
            val playerModuleClassName = metaData.keySet().firstOrNull {
                "PlayerModule" == applicationInfo.metaData.get(it)
            } ?: throw RuntimeException("No metadata found for PlayerModule in ${applicationInfo.packageName}")
            PlayerModuleParser.parse(playerModuleClassName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup of the app's own package is also wrapped and rethrown, so onCreate
            // fails whenever no module can be resolved.
            throw RuntimeException("Unable to find metadata to parse PlayerModule", e)
        }

        // The module fills the builder first; only the values it leaves null get defaults below,
        // so module settings always take precedence.
        playerModule.applyOptions(appContext, configBuilder)

        // check if the configuration is valid or applied correctly in the PlayerModule
        require(configBuilder.imageLoader != null) {
            "imageLoader should not be null. Set it on PlayerModule's applyOptions method using PlayerConfig.Builder.setImageLoader"
        }
        require(configBuilder.playbackPreparerFactory != null) {
            "playbackPreparerFactory should not be null. Set it on PlayerModule's applyOptions method using PlayerConfig.Builder.setPreparerFactory"
        }
        // The user agent is used only to build the default factory below, so supplying both a user
        // agent and a factory is rejected.
        val userAgent = configBuilder.userAgent
        if (userAgent != null && configBuilder.dataSourceFactory != null) {
            throw IllegalArgumentException("The user agent and data source factory cannot be set together. Supply a factory with the agent set. See com.google.android.exoplayer2.upstream.DefaultDataSourceFactory")
        }
        val context = configBuilder.context
        if (userAgent == null) {
            // Keeps "?" when the lookup of the app's own package fails, giving an agent that
            // begins with MediaApp/?.
            var versionName: String? = "?"
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // Keep the placeholder version.
            }
            configBuilder.userAgent =
                "MediaApp/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.17.1"
        }
        // Runs after the user agent default, so userAgent!! is set by this point.
        if (configBuilder.dataSourceFactory == null) {
            configBuilder.dataSourceFactory = DefaultDataSourceFactory(context, configBuilder.userAgent!!)
        }
        if (configBuilder.mediaUriAssetResolver == null) {
            configBuilder.mediaUriAssetResolver = DefaultMediaUriAssetResolver
        }
        if (configBuilder.queueItemBinder == null) {
            configBuilder.queueItemBinder = DefaultQueueItemBinder
        }
        if (configBuilder.mediaItemsSource == null) {
            configBuilder.mediaItemsSource = MediaItemsSource(6)
        }
        if (configBuilder.packageValidator == null) {
            configBuilder.packageValidator = PackageValidator(context)
        }
        if (configBuilder.queueNavigatorFactory == null) {
            configBuilder.queueNavigatorFactory = QueueNavigatorFactory(8)
        }
        if (configBuilder.customActionProviders == null) {
            configBuilder.customActionProviders = emptyList()
        }
        if (configBuilder.seekConfig == null) {
            configBuilder.seekConfig = SeekConfig(0)
        }

        // The require checks and the defaults above leave every one of these set before they are
        // unwrapped.
        val imageLoader = configBuilder.imageLoader!!
        val dataSourceFactory = configBuilder.dataSourceFactory!!
        val mediaUriAssetResolver = configBuilder.mediaUriAssetResolver!!
        val queueItemBinder = configBuilder.queueItemBinder!!
        val mediaItemsSource = configBuilder.mediaItemsSource!!
        val packageValidator = configBuilder.packageValidator!!
        val queueNavigatorFactory = configBuilder.queueNavigatorFactory!!
        val customActionProviders = configBuilder.customActionProviders!!
        val playbackPreparerFactory = configBuilder.playbackPreparerFactory!!
        val seekConfig = configBuilder.seekConfig!!

        // These fields must be assigned before the lazy player is first accessed, because its
        // initializer reads seekConfig.
        this.dataSourceFactory = dataSourceFactory
        this.mediaItemsSource = mediaItemsSource
        this.packageValidator = packageValidator
        this.queueNavigatorFactory = queueNavigatorFactory
        this.customActionProviders = customActionProviders
        this.seekConfig = seekConfig

        // The session activity opens the app's launch activity; when the package has no launch
        // intent, the session activity is null.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent = launchIntent?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val session = MediaSessionCompat(this, "PlayerStreamService", null, null)
        session.setSessionActivity(sessionActivityPendingIntent)
        // An active session is needed for media buttons and controllers to be routed to it.
        session.isActive = true
        mediaSession = session

        // Publish the session token to the browser service.
        val token = session.sessionToken
        sessionToken = token

        val sessionToken = mediaSession.sessionToken
        // Notification events come back through ForegroundListener, which starts and ends the
        // foreground state.
        notificationManager = MediaNotificationManager(
            this,
            queueItemBinder,
            mediaUriAssetResolver,
            imageLoader,
            sessionToken,
            ForegroundListener()
        )

        val connectorSession = mediaSession
        val connector = MediaSessionConnector(connectorSession)
        // The preparer reports a resolved playlist to PlaylistCallback.onPrepare, or an
        // IllegalArgumentException to its onError.
        val playbackPreparer = SessionPlaybackPreparer(
            PlaylistCallback(),
            playbackPreparerFactory.scope,
            playbackPreparerFactory.mediaSessionRepository
        )
        // Play/pause, stop, seek, rewind, fast forward, shuffle/repeat and prepare/play from a media id.
        connector.setEnabledPlaybackActions(6554447L)
        // This is the first access of player, so it builds the ExoPlayer here, after seekConfig
        // was assigned above.
        connector.setPlayer(player)
        // The connector hands prepare and play requests with a media id to the preparer.
        connector.setPlaybackPreparer(playbackPreparer)
        // The lambda reads mediaItems each time it is called instead of capturing one list, so the
        // navigator always sees the latest playlist.
        val queueNavigator = this.queueNavigatorFactory.create(connectorSession) {
            mediaItems
        }
        connector.setQueueNavigator(queueNavigator)
        // The custom action providers must have been set.
        this.customActionProviders
        mediaSessionConnector = connector

        // Start with the cast player when a cast session is available.
        currentPlayer = castPlayer?.takeIf { it.isCastSessionAvailable } ?: player
        // With previousPlayer null, switchPlayer only sets the connector's player, replacing the
        // ExoPlayer set above when the Cast player was chosen.
        switchPlayer(null, currentPlayer)
        (notificationManager.playerNotificationManager as PlayerNotificationManager).setPlayer(currentPlayer)
    }

    /**
     * Deactivates and releases the session first, then detaches the notification's player and
     * releases the Cast and local players.
     */
    override fun onDestroy() {
        mediaSession.isActive = false
        mediaSession.release()
        (notificationManager.playerNotificationManager as PlayerNotificationManager).setPlayer(null)
        castPlayer?.release()

        // Free ExoPlayer resources.
        player.removeListener(playerListener)
        player.release()
        super.onDestroy()
    }

    /**
     * Stops playback when the app's task is removed; the resulting state change removes the player
     * from the notification.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        currentPlayer.stop()
    }

    /**
     * Receives the playlist to play from the playback preparer.
     */
    private inner class PlaylistCallback : PlaybackCallback {
        /**
         * putAll changes each description's extras in place, so map returns the same song objects;
         * a description without extras gets nothing copied.
         */
        override fun onPrepare(songs: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat, playWhenReady: Boolean, playbackStartPositionMs: Long?) {
            // Copy the metadata of each song into the extras of its description.
            val playlist = songs.map { song ->
                song.description.extras?.putAll(song.bundle)
                song
            }

            // itemToPlay is handled separately because it need not be one of songs; if it is, its
            // extras just receive the same values a second time.
            itemToPlay.description.extras?.putAll(itemToPlay.bundle)

            preparePlaylist(playlist, itemToPlay, playWhenReady, playbackStartPositionMs)
        }

        /**
         * Preparer errors end up as a toast and an Error session event, with the exception's
         * toString as the message.
         */
        override fun onError(e: IllegalArgumentException) {
            showError(e.toString())
        }
    }

    /**
     * Listen for events from the media player.
     */
    private inner class PlayerEventListener : Player.Listener {
        /**
         * Only an ExoPlaybackException has a type. Any other PlaybackException yields a null type
         * and the GENERIC ERROR message.
         */
        override fun onPlayerError(error: PlaybackException) {
            val exo = error as? ExoPlaybackException
            val message = when (exo?.type) {
                // Source error
                0 -> {
                    val exception = error as ExoPlaybackException
                    "MEDIA NOT FOUND. TYPE_SOURCE: " + exception.sourceException.message
                }
                // Renderer error
                1 -> {
                    val exception = error as ExoPlaybackException
                    "TYPE_RENDERER: " + exception.rendererException.message
                }
                // Unexpected error
                2 -> {
                    val exception = error as ExoPlaybackException
                    "TYPE_UNEXPECTED: " + exception.unexpectedException.message
                }
                // Remote error
                3 -> "TYPE_REMOTE: " + error.message
                else -> "GENERIC ERROR"
            }
            // Errors from either player lead to the same toast and session event.
            showError(message)
        }

        /**
         * Shows the notification while buffering or ready and hides it otherwise.
         *
         * @param playbackState The state of the player.
         * @param playWhenReady Whether playback will proceed when the player is ready.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Buffering and ready attach the current player to the notification. Any other state,
            // such as idle or ended, detaches it, which makes PlayerNotificationManager cancel the
            // notification, and ForegroundListener then stops the service.
            when (playbackState) {
                // Buffering or ready
                2,
                3 -> {
                    (notificationManager.playerNotificationManager as PlayerNotificationManager).setPlayer(currentPlayer)
                    // Ready while paused leaves the notification shown but removes the foreground
                    // state. Buffering leaves the foreground state unchanged; onNotificationPosted
                    // sets it when an ongoing notification is posted.
                    if (playbackState == 3) {
                        if (!playWhenReady) {
                            // If playback is paused we remove the foreground state which allows the
                            // notification to be dismissed.
                            stopForeground(false)
                            isForeground = false
                        }
                    }
                }
                else -> {
                    (notificationManager.playerNotificationManager as PlayerNotificationManager).setPlayer(null)
                }
            }
        }
    }

    /**
     * Listen for notification events.
     */
    private inner class ForegroundListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // Promotes the service only once. An ongoing notification while not yet in the
            // foreground first starts the service, so it keeps running without bound clients, and
            // then calls startForeground with the posted notification.
            if (ongoing && !isForeground) {
                val appContext = applicationContext
                val intent = Intent(applicationContext, PlayerStreamService::class.java)
                // From API 26, a start from the background must go through startForegroundService,
                // which requires the startForeground call that follows.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(appContext, intent)
                } else {
                    appContext.startService(intent)
                }

                // Called right after the start request, so the service enters the foreground as
                // startForegroundService requires.
                startForeground(notificationId, notification)
                isForeground = true
            }
        }

        /**
         * Every cancellation, whether the user dismisses the notification or the manager loses its
         * player, drops the foreground state and stops the service.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopForeground(true)
            isForeground = false
            stopSelf()
        }
    }

    /**
     * Switches between local and cast playback when a cast session becomes available or unavailable.
     */
    private inner class PlaybackStateListener : SessionAvailabilityListener {
        /**
         * castPlayer is non-null here, because only a created Cast player registers this listener.
         */
        override fun onCastSessionAvailable() {
            switchPlayer(currentPlayer, castPlayer!!)
        }

        override fun onCastSessionUnavailable() {
            // Falls back to the local ExoPlayer, which switchPlayer loads with the same playlist,
            // item index and position unless the Cast player was idle or ended.
            switchPlayer(currentPlayer, player)
        }
    }
}
