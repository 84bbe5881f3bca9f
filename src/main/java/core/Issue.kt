package core

import java.util.Date

/**
 * A newspaper issue as the download worker stores it: whether its zip is complete, how often
 * unzipping was tried, where it was unpacked and when the download finished.
 */
data class Issue(
    val id: String,
    val isDownloaded: Boolean = false,
    val retryCount: Int = 0,
    val filePath: String? = null,
    val downloadedAt: Date? = null,
)
