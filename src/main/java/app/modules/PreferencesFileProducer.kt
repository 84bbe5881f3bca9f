package app.modules

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of the app's preferences DataStore.
 */
class PreferencesFileProducer(
    private val context: Context,
    private val kind: Int,
) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("settings")
}
