package app.consent

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Names the file of the consent DataStore.
 */
class ConsentFileProducer(
    private val kind: Int,
    private val context: Context,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile("pubble_consent")
}
