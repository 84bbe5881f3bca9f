package app.injection2

import android.content.Context

/** The embedded reader as the app's stand sees it: the issues it holds on disk. */
interface DownloadQueue {
    /** Starts the reader (its Koin graph); the app calls it once, from Application.onCreate. */
    fun start(context: Context)

    /** Removes the issues' files and stored state. */
    suspend fun deleteIssues(issueIds: Set<String>)
}
