package newspaper.repository

import android.net.Uri
import java.io.File
import newspaper.logging.logMessage

/**
 * Resolves an article detail file of an issue on local disk to a file [Uri]. Logs a message
 * and returns null when the file does not exist.
 */
class ArticleDetailFileFetch(
    private val baseDir: File,
    private val repository: NewspaperRepositoryImpl,
) {
    suspend operator fun invoke(name: String, fileName: String): Uri? {
        // Files resolve under baseDir/<name>/<fileName>. For example, name "x" with "a.html" gives
        // baseDir/x/a.html.
        val relPath = "${name}/${fileName}"

        val file = File(baseDir, relPath)
        if (!file.exists()) {
            logMessage(
                repository.logger,
                "Article file not found at path: $relPath for issue: $name",
                null,
            )
            // A missing file is logged and returned as null instead of throwing.
            return null
        }

        return Uri.fromFile(file)
    }
}
