package core

import java.util.Date

/**
 * A newspaper issue as the download worker stores it: whether its zip is complete, how often
 * unzipping was tried, where it was unpacked, when the download finished, the page last read
 * and the issue's date.
 */
data class Issue(
    val id: String,
    val isDownloaded: Boolean = false,
    val retryCount: Int = 0,
    val filePath: String? = null,
    val downloadedAt: Date? = null,
    val currentPage: Int = 0,
    val date: Date? = null,
) : java.io.Serializable
