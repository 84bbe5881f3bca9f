package playerconfig

import android.content.Context

/**
 * The app's options for the playback service, named in the manifest's meta-data with the value
 * "PlayerModule".
 */
interface PlayerModule {
    fun applyOptions(context: Context, config: PlayerConfig)
}
