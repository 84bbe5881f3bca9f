package app.injection2

import android.content.Context
import app.download.DownloadState
import app.download.DownloadedIssue
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** The embedded reader as the app's stand sees it: the issues it holds on disk. */
interface DownloadQueue {
    /** Starts the reader (its Koin graph); the app calls it once, from Application.onCreate. */
    fun start(context: Context)

    /** Removes the issues' files and stored state. */
    suspend fun deleteIssues(issueIds: Set<String>)

    /** Whether the issue's pages are on the device. */
    fun isDownloaded(issueId: String): Boolean

    fun isMetered(): Boolean

    /** Downloads and unzips the issue's package, which keeps the issue's date; true once its pages are on the device. */
    suspend fun download(issueId: String, url: String, date: Date, metered: Boolean): Boolean

    fun downloadedIssues(): Flow<List<DownloadedIssue>>

    /** Each issue's download state by its id: downloading (with its progress) or on the device. */
    fun downloadStates(): Flow<Map<String, DownloadState>>
}
