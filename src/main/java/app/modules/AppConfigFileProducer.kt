package app.modules

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Names the file of the app configuration DataStore.
 */
class AppConfigFileProducer(
    private val kind: Int,
    private val context: Context,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile("configuration")
}
