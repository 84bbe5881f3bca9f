package newspaper.repository

import android.net.Uri
import java.io.File
import newspaper.domain.ArticleImage
import newspaper.logging.logMessage
import newspaper.reader.ReaderImage

/**
 * Resolves an article image (plus optional caption file) of an issue on local disk, returning
 * an [ArticleImage], or null when the image file does not exist.
 */
class ArticleImageFetch(
    private val baseDir: File,
    private val repository: NewspaperRepositoryImpl,
) {
    /**
     * Returns null only when the main image is missing. A missing caption still yields an image.
     */
    suspend operator fun invoke(name: String, image: ReaderImage): ArticleImage? {
        val imageName = image.fileName

        // Locate main image file on local storage.
        val mainPath = "$name/$imageName"
        val mainFile = File(baseDir, mainPath)
        if (!mainFile.exists()) {
            logMessage(
                repository.logger,
                "image file not found at path: $mainPath for issue: $name",
                null,
            )
            return null
        }

        val mainFileUri = Uri.fromFile(mainFile)

        // Locate caption file on local storage if one is named.
        var captionFileUri: Uri? = null
        val captionPath = image.captionFileName
        // A null or empty caption name skips the lookup and leaves the caption Uri null.
        if (!captionPath.isNullOrEmpty()) {
            val capPath = "$name/$captionPath"
            val capFile = File(baseDir, capPath)
            // A missing caption file is logged but does not fail the whole image.
            if (!capFile.exists()) {
                logMessage(
                    repository.logger,
                    "caption file not found at path: $capPath for issue: $name",
                    null,
                )
            } else {
                captionFileUri = Uri.fromFile(capFile)
            }
        }

        // captionFileUri is non-null only when the caption file exists on disk.
        return ArticleImage(mainFileUri, captionFileUri)
    }
}
