package nl.selsaren.pinchplayer.player

import L2.C_2
import L2.M_2

import a3.E_2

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

import b3.s_2

import cast.CastMediaItemConverter

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.v_2
import com.google.android.exoplayer2.w_2

import config.PlayerConfigBuilder
import config.SeekConfig

import defaults.DefaultMediaUriAssetResolver
import defaults.DefaultQueueItemBinder

import j2.x_2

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
class PlayerStreamService : z0.b_2() {
    private lateinit var mediaSessionConnector: p2.a_2
    private var isForeground = false
    /**
     * The current player will either be an ExoPlayer (for local playback) or a
     * [o2.g_2] (for remote playback through a Cast device).
     */
    private lateinit var currentPlayer: w_2
    lateinit var dataSourceFactory: Z2.t_2
    private lateinit var mediaItemsSource: MediaItemsSource
    private lateinit var packageValidator: PackageValidator
    private lateinit var queueNavigatorFactory: QueueNavigatorFactory
    private lateinit var customActionProviders: List<*>
    private lateinit var seekConfig: SeekConfig
    private lateinit var notificationManager: MediaNotificationManager
    lateinit var mediaSession: MediaSessionCompat
    private val playerListener = PlayerEventListener()
    private var mediaItems: List<MediaMetadataCompat> = emptyList()

    /**
     * Local ExoPlayer configured with the seek increments, audio attributes with audio focus
     * handling, handling of audio becoming noisy and a network wake mode.
     */
    private val player: com.google.android.exoplayer2.j_2 by lazy {
        val audioAttributes = l2.d_2(2, 0, 1, 1, 0)
        val builder = com.google.android.exoplayer2.j_2.b_2(this@PlayerStreamService)
        val seekBackIncrementMs = seekConfig.seekBackIncrementMs
        // Both seek increments must be greater than 0, otherwise the check throws.
        O9.n_2.d(seekBackIncrementMs > 0L)
        // The builder can build only once; s is set just before the player is created, and every
        // setter checks it first.
        O9.n_2.g(!builder.s)
        builder.o = seekBackIncrementMs
        val seekForwardIncrementMs = seekConfig.seekForwardIncrementMs
        O9.n_2.d(seekForwardIncrementMs > 0L)
        O9.n_2.g(!builder.s)
        builder.n = seekForwardIncrementMs
        O9.n_2.g(!builder.s)
        builder.s = true
        val exoPlayer = com.google.android.exoplayer2.k_2(builder)
        exoPlayer.q0()
        if (!exoPlayer.a0) {
            val listeners = exoPlayer.l
            if (!E_2.a(exoPlayer.U, audioAttributes)) {
                exoPlayer.U = audioAttributes
                exoPlayer.j0(1, 3, audioAttributes)
                exoPlayer.A.b(E_2.q(1))
                listeners.b(20, x_2(audioAttributes))
            }
            val audioFocusManager = exoPlayer.z
            audioFocusManager.c(audioAttributes)
            val playWhenReady = exoPlayer.j()
            val playerCommand = audioFocusManager.e(exoPlayer.W(), playWhenReady)
            exoPlayer.n0(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
            listeners.a()
        }
        exoPlayer.q0()
        if (!exoPlayer.a0) {
            exoPlayer.y.a(true)
        }
        exoPlayer.q0()
        exoPlayer.B.a(true)
        exoPlayer.C.a(true)
        exoPlayer.B(playerListener)
        exoPlayer
    }

    private val castPlayer: o2.g_2? by lazy {
        // The cast player is created only when the result code is 0. Any failure during creation
        // leaves it null.
        val resultCode = J3.f_2.d.c(this@PlayerStreamService, J3.g_2.a)
        var newCastPlayer: o2.g_2? = null
        if (resultCode == 0) {
            try {
                val castPlayer = o2.g_2(C3.a_2.a(this@PlayerStreamService), CastMediaItemConverter(5))
                // The state listener is attached only to a created cast player. Its callbacks
                // therefore imply that castPlayer is non-null.
                castPlayer.j = PlaybackStateListener()
                castPlayer.B(playerListener)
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
        // The error is both shown as a toast and sent as a session event under the key
        // "PlayerStreamService.Extras.Exception".
        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        val extras = Bundle()
        extras.putString("PlayerStreamService.Extras.Exception", errorMessage)
        val session = mediaSession
        if (TextUtils.isEmpty("PlayerStreamService.Error")) {
            throw IllegalArgumentException("event cannot be null or empty")
        }
        session.a.a.sendSessionEvent("PlayerStreamService.Error", extras)
    }

    override fun a(clientUid: Int, clientPackageName: String): z0.b_2.a_2? {
        val browserRoot = z0.b_2.a_2(null)
        val validator = packageValidator
        val callerChecked = validator.callerChecked
        // Cached results are keyed by package name and store the UID they were computed for. A
        // package with no entry falls back to UID 0 and an unknown result.
        val (checkedUid, checkResult) = callerChecked[clientPackageName] ?: Pair(0, false)
        var isKnownCaller = checkResult
        // A cached result is reused only while the caller's UID is unchanged. A different UID for
        // the same package name triggers a full check again.
        if (checkedUid != clientUid) {
            // Build the information about the calling package.
            val packageManager = validator.packageManager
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
                // A hash is computed only when the package has exactly one signature. With none or
                // several, the signature stays null and cannot match a whitelist entry's non-null
                // signature.
                val signature = if (signatures != null && signatures.size == 1) {
                    PackageValidator.getSignatureHash(signatures[0].toByteArray())
                } else {
                    null
                }
                val requestedPermissions = packageInfo.requestedPermissions
                val permissionFlags = packageInfo.requestedPermissionsFlags
                val grantedPermissions = LinkedHashSet<String>()
                if (requestedPermissions != null) {
                    // requestedPermissionsFlags is parallel to requestedPermissions, so the same
                    // index gives each permission's grant flag. Only granted permissions are kept.
                    requestedPermissions.forEachIndexed { index, permission ->
                        if (permissionFlags!![index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                            grantedPermissions.add(permission)
                        }
                    }
                }
                PackageValidator.CallerPackageInfo(appName, clientPackageName, uid, signature, grantedPermissions.toSet())
            }
            // An unknown package or a UID mismatch aborts the call with an exception instead of
            // returning a refusal.
            if (callerInfo == null) {
                throw IllegalStateException("Caller wasn't found in the system?")
            }
            if (callerInfo.uid != clientUid) {
                throw IllegalStateException("Caller's package UID doesn't match caller's actual UID?")
            }
            val callerSignature = callerInfo.signature
            val isPackageInWhitelist = validator.certificateWhitelist[clientPackageName]?.signatures
                ?.firstOrNull { it.signature == callerSignature } != null
            // The first matching rule accepts the caller: this app's own UID, a whitelisted
            // package with a matching signature, the system UID, the platform signature, the
            // MEDIA_CONTENT_CONTROL permission, or a name in the set from J.w_2.b. Anything else
            // is refused.
            isKnownCaller = when {
                clientUid == Process.myUid() -> true
                isPackageInWhitelist -> true
                clientUid == Process.SYSTEM_UID -> true
                callerSignature == validator.platformSignature -> true
                callerInfo.permissions.contains("android.permission.MEDIA_CONTENT_CONTROL") -> true
                J.w_2.b(validator.context).contains(callerInfo.packageName) -> true
                else -> false
            }
            if (!isKnownCaller && callerSignature != null) {
                Log.i(
                    "PackageValidator",
                    "Caller has a valid certificate, but its package doesn't match any expected package for the given certificate. To allow this caller, add the following to the allowed callers list: name " +
                        callerInfo + ".namepackageName " + callerInfo + ".packageNamesignature " + callerInfo + ".signature"
                )
            }
            // Refusals are cached too, so a rejected package is not re-examined until its UID
            // changes.
            callerChecked[clientPackageName] = Pair(clientUid, isKnownCaller)
        }
        // A caller that is not known gets null instead of a root.
        return if (!isKnownCaller) null else browserRoot
    }

    override fun b(parentMediaId: String, result: z0.b_2.h_2<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.a()
        // Only requires the media items source to be set; no children are loaded here.
        mediaItemsSource
        result.d()
    }

    /**
     * Load the supplied list of songs and the song to play into the current player.
     */
    private fun preparePlaylist(metadataList: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat,
                                playWhenReady: Boolean, playbackStartPositionMs: Long?) {
        // The start index is the position of itemToPlay in the list, or 0 when it is absent. For
        // example, the third item gives 2, and a missing item gives 0.
        val initialWindowIndex = metadataList.indexOf(itemToPlay).let { if (it == -1) null else it } ?: 0
        // A null start position throws NullPointerException here, before any player state changes.
        val startPosition = playbackStartPositionMs!!
        // The playlist is stored first so that switchPlayer and the queue navigator's lambda see
        // the new list.
        mediaItems = metadataList

        currentPlayer.x(playWhenReady)
        currentPlayer.stop()
        currentPlayer.k()

        when (currentPlayer) {
            player -> {
                val mediaSource = L2.g_2()

                for (mediaMetadata in metadataList) {
                    val extractorsFactory = Cc.h_2(q2.f_2())
                    val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.a_2()
                    val uri = Uri.parse(mediaMetadata.b("android.media.metadata.MEDIA_URI"))
                    val localConfiguration = if (uri != null) {
                        // Local items carry no MIME type; the cast branch below sets "audio/mpeg"
                        // and a duration.
                        q_2.f_2(uri, null, null, Collections.emptyList(), com.google.common.collect.h_2.e, null)
                    } else {
                        null
                    }
                    val mediaItem = q_2(
                        "", q_2.b_2(q_2.a_2.a_3()), localConfiguration,
                        q_2.d_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                            -3.4028235E38f), com.google.android.exoplayer2.r_2.g0
                    )
                    mediaSource.y(
                        C_2(mediaItem, dataSourceFactory, extractorsFactory, com.google.android.exoplayer2.drm.d_2.a,
                            loadErrorHandlingPolicy)
                    )
                }

                player.i(mediaSource)
                player.g(initialWindowIndex, startPosition)
            }
            castPlayer -> {
                val mediaQueueItems = metadataList.map { mediaMetadata: MediaMetadataCompat ->
                    val metadataBuilder = com.google.android.exoplayer2.r_2.a_2()
                    metadataBuilder.a = mediaMetadata.b("android.media.metadata.TITLE")
                    metadataBuilder.c = mediaMetadata.b("android.media.metadata.DISPLAY_SUBTITLE")
                    val iconUri = mediaMetadata.b("android.media.metadata.DISPLAY_ICON_URI")
                    if (iconUri != null) {
                        metadataBuilder.m = Uri.parse(iconUri)
                    }
                    // The album art takes precedence over the display icon.
                    val artUri = mediaMetadata.b("android.media.metadata.ALBUM_ART_URI")
                    if (artUri != null) {
                        metadataBuilder.m = Uri.parse(artUri)
                    }
                    val metadata = com.google.android.exoplayer2.r_2(metadataBuilder)
                    val clippingBuilder = q_2.a_2.a_3()
                    val mediaUri = mediaMetadata.b("android.media.metadata.MEDIA_URI")?.let { Uri.parse(it) }
                    // A missing duration is passed as 0.
                    val durationMs = mediaMetadata.a.getLong("android.media.metadata.DURATION", 0L)
                    val localConfiguration = if (mediaUri != null) {
                        q_2.f_2(mediaUri, "audio/mpeg", null, Collections.emptyList(), com.google.common.collect.h_2.e,
                            durationMs)
                    } else {
                        null
                    }
                    q_2(
                        "", q_2.b_2(clippingBuilder), localConfiguration,
                        q_2.d_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                            -3.4028235E38f), metadata
                    )
                }
                castPlayer!!.A0(0)
                val remotePlayer = castPlayer!!
                val size = mediaQueueItems.size
                // Queue items keep the playlist order, so the start index still points at the same
                // song.
                val queueItems = arrayOfNulls<B3.n_2>(size)
                for (index in 0 until mediaQueueItems.size) {
                    queueItems[index] = remotePlayer.b.j(mediaQueueItems[index])
                }
                val repeatMode: Int = remotePlayer.l.a
                // Nothing is loaded on the cast device when n is null or the playlist is empty.
                if (remotePlayer.n != null && size != 0) {
                    var startIndex = initialWindowIndex
                    var startPositionMs = startPosition
                    // -9223372036854775807 (Long.MIN_VALUE + 1) as a start position is sent as 0.
                    if (startPositionMs == -9223372036854775807L) {
                        startPositionMs = 0L
                    }
                    if (startIndex == -1) {
                        startIndex = remotePlayer.I()
                        startPositionMs = remotePlayer.U()
                    }
                    if (!remotePlayer.o.q()) {
                        remotePlayer.z = remotePlayer.Z()
                    }
                    val remoteMediaClient = remotePlayer.n
                    // The start index is clamped to the last item. For example, index 5 with 3
                    // items starts at 2.
                    val queueStartIndex = Math.min(startIndex, size - 1)
                    // Map the player repeat mode onto the cast queue repeat mode.
                    val castRepeatMode = when (repeatMode) {
                        0 -> 0
                        1 -> 2
                        2 -> 1
                        else -> throw IllegalArgumentException()
                    }
                    // Loading the cast queue must happen on the main thread.
                    N3.m_2.d("Must be called from the main thread.")
                    if (!remoteMediaClient.t()) {
                        D3.i_2.o()
                    } else {
                        D3.i_2.u(D3.m_2(remoteMediaClient, queueItems, queueStartIndex, castRepeatMode, startPositionMs))
                    }
                }
            }
        }
    }

    private fun switchPlayer(previousPlayer: w_2?, newPlayer: w_2) {
        // Switching to the player already in use does nothing, so playback is not restarted.
        if (previousPlayer == newPlayer) {
            return
        }
        this.currentPlayer = newPlayer

        // Play state managed by previous player.
        if (previousPlayer != null) {
            val playbackState = previousPlayer.W()
            if (mediaItems.isEmpty()) {
                currentPlayer.n(true)
            } else if (playbackState != 1 && playbackState != 4) {
                // Continue with the same playlist on the new player unless the previous one was idle or ended.
                preparePlaylist(mediaItems, mediaItems[previousPlayer.u()], previousPlayer.j(), previousPlayer.U())
            }
        }
        // The connector moves to the new player before the old one gets n(true), so session
        // commands never reach a player that is being given up.
        mediaSessionConnector.f(newPlayer)
        previousPlayer?.n(true)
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
            val playerModuleClassName = metaData.keySet().firstOrNull {
                "PlayerModule" == applicationInfo.metaData.get(it)
            } ?: throw RuntimeException("No metadata found for PlayerModule in ${applicationInfo.packageName}")
            PlayerModuleParser.parse(playerModuleClassName)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("Unable to find metadata to parse PlayerModule", e)
        }

        // Options from the module are applied before the defaults below, so values it sets are
        // never overwritten.
        playerModule.applyOptions(appContext, configBuilder)

        // check if the configuration is valid or applied correctly in the PlayerModule
        require(configBuilder.imageLoader != null) {
            "imageLoader should not be null. Set it on PlayerModule's applyOptions method using PlayerConfig.Builder.setImageLoader"
        }
        require(configBuilder.playbackPreparerFactory != null) {
            "playbackPreparerFactory should not be null. Set it on PlayerModule's applyOptions method using PlayerConfig.Builder.setPreparerFactory"
        }
        val userAgent = configBuilder.userAgent
        // The user agent and the data source factory are mutually exclusive, because the factory
        // already carries its own agent.
        if (userAgent != null && configBuilder.dataSourceFactory != null) {
            throw IllegalArgumentException("The user agent and data source factory cannot be set together. Supply a factory with the agent set. See com.google.android.exoplayer2.upstream.DefaultDataSourceFactory")
        }
        val context = configBuilder.context
        if (userAgent == null) {
            // If the version lookup fails, "?" is used, which gives "MediaApp/? (Linux;Android
            // <release>) ExoPlayerLib/2.17.1".
            var versionName: String? = "?"
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // Keep the placeholder version.
            }
            configBuilder.userAgent =
                "MediaApp/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.17.1"
        }
        if (configBuilder.dataSourceFactory == null) {
            // The default factory is built only after the user agent has been filled in, so the !!
            // cannot fail here.
            configBuilder.dataSourceFactory = Z2.t_2(context, configBuilder.userAgent!!)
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

        // Each !! holds because every value was either required above or given a default.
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

        // These fields must be set before the player is first read, because its lazy initializer
        // reads seekConfig.
        this.dataSourceFactory = dataSourceFactory
        this.mediaItemsSource = mediaItemsSource
        this.packageValidator = packageValidator
        this.queueNavigatorFactory = queueNavigatorFactory
        this.customActionProviders = customActionProviders
        this.seekConfig = seekConfig

        // Without a launch intent, the session has no session activity.
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent = launchIntent?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val session = MediaSessionCompat(this, "PlayerStreamService", null, null)
        val sessionImpl = session.a
        sessionImpl.a.setSessionActivity(sessionActivityPendingIntent)
        session.c(true)
        mediaSession = session

        // Publish the session token to the browser service.
        val token = sessionImpl.b ?: throw IllegalArgumentException("Session token may not be null")
        if (f != null) {
            throw IllegalStateException("The session token has already been set")
        }
        f = token
        e.a(z0.c_2(a, token))

        val sessionToken = mediaSession.a.b
        notificationManager = MediaNotificationManager(
            this,
            queueItemBinder,
            mediaUriAssetResolver,
            imageLoader,
            sessionToken,
            ForegroundListener()
        )

        val connectorSession = mediaSession
        val connector = p2.a_2(connectorSession)
        val playbackPreparer = SessionPlaybackPreparer(
            PlaylistCallback(),
            playbackPreparerFactory.scope,
            playbackPreparerFactory.mediaSessionRepository
        )
        // The connector fields are only written when the value differs, so an unchanged value
        // causes no extra e() call.
        if (connector.l != 6554447L) {
            connector.l = 6554447L
            connector.e()
        }
        // This is the first read of the lazy player, so seekConfig must already be assigned; the
        // seek increments are read while it is built.
        connector.f(player)
        val currentPreparer = connector.j
        val commandReceivers = connector.d
        // The old preparer is removed from the command receivers and the new one is added once, so
        // commands are never delivered to two preparers.
        if (currentPreparer !== playbackPreparer) {
            if (currentPreparer != null) {
                commandReceivers.remove(currentPreparer)
            }
            connector.j = playbackPreparer
            if (!commandReceivers.contains(playbackPreparer)) {
                commandReceivers.add(playbackPreparer)
            }
            connector.e()
        }
        // The navigator reads mediaItems through the lambda, so it always sees the most recently
        // prepared playlist.
        val queueNavigator = this.queueNavigatorFactory.create(connectorSession) {
            mediaItems
        }
        val currentNavigator = connector.k
        if (currentNavigator !== queueNavigator) {
            if (currentNavigator != null) {
                commandReceivers.remove(currentNavigator)
            }
            connector.k = queueNavigator
            if (!commandReceivers.contains(queueNavigator)) {
                commandReceivers.add(queueNavigator)
            }
        }
        // The custom action providers must have been set.
        this.customActionProviders
        mediaSessionConnector = connector

        // Start with the cast player when a cast session is available.
        currentPlayer = castPlayer?.takeIf { it.n != null } ?: player
        // With no previous player, no playback state is carried over; only the connector is
        // attached.
        switchPlayer(null, currentPlayer)
        (notificationManager.playerNotificationManager as Y2.c_2).b(currentPlayer)
    }

    override fun onDestroy() {
        // The session is deactivated before it is released.
        mediaSession.c(false)
        mediaSession.b()

        // Free ExoPlayer resources.
        player.r(playerListener)
        player.a()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        currentPlayer.n(true)
    }

    /**
     * Receives the playlist to play from the playback preparer.
     */
    private inner class PlaylistCallback : PlaybackCallback {
        override fun onPrepare(songs: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat, playWhenReady: Boolean, playbackStartPositionMs: Long?) {
            // Copy the metadata of each song into the extras of its description.
            val playlist = songs.map { song ->
                song.a().g?.putAll(Bundle(song.a))
                song
            }

            itemToPlay.a().g?.putAll(Bundle(itemToPlay.a))

            preparePlaylist(playlist, itemToPlay, playWhenReady, playbackStartPositionMs)
        }

        override fun onError(e: IllegalArgumentException) {
            showError(e.toString())
        }
    }

    /**
     * Listen for events from the media player.
     */
    private inner class PlayerEventListener : w_2.c_2 {
        override fun C(error: PlaybackException) {
            // Errors that are not ExoPlaybackException have a null type and get "GENERIC ERROR".
            val exo = error as? ExoPlaybackException
            val message = when (exo?.c) {
                // Source error
                0 -> {
                    // The cause must exist and have the expected type, otherwise the cast or !!
                    // throws while building the message.
                    val exception = error as ExoPlaybackException
                    O9.n_2.g(exception.c == 0)
                    "MEDIA NOT FOUND. TYPE_SOURCE: " + (exception.cause!! as IOException).message
                }
                // Renderer error
                1 -> {
                    val exception = error as ExoPlaybackException
                    O9.n_2.g(exception.c == 1)
                    "TYPE_RENDERER: " + (exception.cause!! as Exception).message
                }
                // Unexpected error
                2 -> {
                    val exception = error as ExoPlaybackException
                    O9.n_2.g(exception.c == 2)
                    "TYPE_UNEXPECTED: " + (exception.cause!! as RuntimeException).message
                }
                // Remote error
                3 -> "TYPE_REMOTE: " + error.message
                else -> "GENERIC ERROR"
            }
            showError(message)
        }

        /**
         * Shows the notification while buffering or ready and hides it otherwise.
         *
         * @param playbackState The state of the player.
         * @param playWhenReady Whether playback will proceed when the player is ready.
         */
        override fun Z(playbackState: Int, playWhenReady: Boolean) {
            when (playbackState) {
                // Buffering or ready
                2,
                3 -> {
                    (notificationManager.playerNotificationManager as Y2.c_2).b(currentPlayer)
                    // A ready but paused player keeps its notification but leaves the foreground,
                    // so the user can dismiss it.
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
                    (notificationManager.playerNotificationManager as Y2.c_2).b(null)
                }
            }
        }

        override fun A(currentTimeline: com.google.android.exoplayer2.E_2) {}

        override fun B(isPlaying: Boolean) {}

        override fun E(availableCommands: w_2.a_2) {}

        override fun F(value: Int, flag: Boolean) {}

        override fun H(playbackState: Int) {}

        override fun K(deviceInfo: com.google.android.exoplayer2.i_2) {}

        override fun L(reason: Int, oldPosition: w_2.d_2, newPosition: w_2.d_2) {}

        override fun N(mediaMetadata: com.google.android.exoplayer2.r_2) {}

        override fun O(isEnabled: Boolean) {}

        override fun P(player: w_2, events: w_2.b_2) {}

        override fun R(value: Int, flag: Boolean) {}

        override fun T(repeatMode: Int) {}

        override fun W(trackGroups: M_2, trackSelections: X2.q_2) {}

        override fun Y(mediaItem: q_2, reason: Int) {}

        override fun e() {}

        override fun e0(width: Int, height: Int) {}

        override fun f0(videoSize: v_2) {}

        override fun g0(error: PlaybackException) {}

        override fun h0(audioAttributes: l2.d_2) {}

        override fun i0(flag: Boolean) {}

        override fun l(flag: Boolean) {}

        override fun n(list: MutableList<Any?>) {}

        override fun p(metadata: C2.a_2) {}

        override fun v(tracksInfo: s_2) {}

        override fun w0(value: Int) {}

        override fun y(value: Int) {}
    }

    /**
     * Listen for notification events.
     */
    private inner class ForegroundListener : Y2.c_2.d_2 {
        override fun a(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // The service starts itself only on the first ongoing notification. isForeground
            // prevents repeated starts while already in the foreground.
            if (ongoing && !isForeground) {
                val appContext = applicationContext
                val intent = Intent(applicationContext, PlayerStreamService::class.java)
                if (Build.VERSION.SDK_INT >= 26) {
                    K.a_2.e_2.b(appContext, intent)
                } else {
                    appContext.startService(intent)
                }

                // startForeground runs after the service has been started, so it keeps running
                // when clients unbind.
                startForeground(notificationId, notification)
                isForeground = true
            }
        }

        override fun b() {
            // The notification is removed together with the foreground state, and the service then
            // stops itself.
            stopForeground(true)
            isForeground = false
            stopSelf()
        }
    }

    /**
     * Switches between local and cast playback when a cast session becomes available or unavailable.
     */
    private inner class PlaybackStateListener : o2.l_2 {
        override fun a() {
            // The !! holds because this listener is registered only on an existing cast player.
            switchPlayer(currentPlayer, castPlayer!!)
        }

        override fun b() {
            switchPlayer(currentPlayer, player)
        }
    }
}
