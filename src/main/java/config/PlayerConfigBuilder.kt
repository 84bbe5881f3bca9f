/*
 * A mutable holder of the playback options. The player module sets some of them and the service
 * fills in the rest. Every property except context starts as null, so whatever reads the builder
 * has to handle options that were never set.
 */
package config

import android.content.Context
import coil.ImageLoader
import com.google.android.exoplayer2.upstream.DataSource
import navigation.QueueNavigatorFactory
import player.model.PlayerDependencies
import playermodel.MediaNotificationContent
import playermodel.MediaSessionUpdater
import session.PackageValidator
import source.MediaItemsSource

/**
 * The playback service's options: the player module sets some, the service fills in the rest.
 */
class PlayerConfigBuilder(val context: Context) {
    var imageLoader: ImageLoader? = null
    var playbackPreparerFactory: PlayerDependencies? = null
    var userAgent: String? = null
    var dataSourceFactory: DataSource.Factory? = null
    var mediaUriAssetResolver: MediaUriAssetResolver? = null
    var queueItemBinder: QueueItemBinder? = null
    var mediaItemsSource: MediaItemsSource? = null
    var packageValidator: PackageValidator? = null
    var queueNavigatorFactory: QueueNavigatorFactory? = null
    var customActionProviders: List<Any>? = null
    var seekConfig: SeekConfig? = null
    /**
     * Held as a function rather than a value, so each call produces content at the moment it is
     * invoked and not when the builder is filled.
     */
    var notificationContentProvider: (() -> MediaNotificationContent)? = null
    var mediaSessionListener: MediaSessionUpdater? = null
}
