/*
 * Fills a PlayerConfig with the app's player dependencies. It takes the Coil image loader from the
 * context and pulls PlayerDependencies from the Hilt application component. The dependencies
 * object serves as the playback preparer factory, and its scope and media session repository build
 * the media session listener.
 */
package nl.selsaren.pubble.player.model

import android.content.Context
import coil.imageLoader
import dagger.hilt.android.EntryPointAccessors
import playerconfig.PlayerConfig
import playerconfig.PlayerModule
import playermodel.MediaNotificationContent
import playermodel.MediaSessionUpdater
import player.model.PlayerDependencies
import playermodel.PlayerModuleInitializer

/**
 * Dependencies for the player that are shared in the app
 */
class PubblePlayerModule : PlayerModule {

    companion object {
        @JvmField
        val lazyInstance = lazy(PlayerModuleInitializer())
    }

    override fun applyOptions(context: Context, config: PlayerConfig) {
        // Looked up through an entry point because this class is not created by Hilt itself.
        val dependencies = EntryPointAccessors.fromApplication(context, PlayerDependencies::class.java)
        val imageLoader = context.imageLoader
        config.imageLoader = imageLoader
        config.playbackPreparerFactory = dependencies
        // Created on first use and reused by later calls
        var notificationContent: MediaNotificationContent? = null
        // The cached value lives in this closure, so each applyOptions call starts with its own
        // empty cache.
        config.notificationContentProvider = {
            notificationContent ?: MediaNotificationContent(context, imageLoader).also { notificationContent = it }
        }
        config.mediaSessionListener =
            MediaSessionUpdater(dependencies.scope, dependencies.mediaSessionRepository)
    }
}
