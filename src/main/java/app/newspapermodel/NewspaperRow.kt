package app.newspapermodel

import java.util.Date

/**
 * One newspaper issue in the reader's database, with its download and reading state.
 */
data class NewspaperRow(
    val id: String,
    val publicationId: String?,
    val thumbnailUrl: String,
    val publicationDate: Date,
    val downloadedDate: Date?,
    val isZipFileDownloaded: Boolean,
    val unzipAttemptCount: Int,
    val packageDirectory: String?,
    val lastPageSeen: Int,
)
