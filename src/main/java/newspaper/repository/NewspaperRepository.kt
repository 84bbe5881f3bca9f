/*
 * Contract for issue data: suspend functions sync, fetch, import, save and delete issues, while
 * the observe* methods expose settings and state as Flows. Several setters have a matching flow:
 * setRenderMode with observeRenderMode, setAutoDeletionStrategy with observeAutoDeletionStrategy,
 * and updateIssueSettings with observeMaxIssueCount. Article access is keyed by issue name.
 */
package newspaper.repository

import java.io.File
import kotlinx.coroutines.flow.Flow
import newspaper.domain.ImportedIssue
import newspaper.domain.LocalIssue
import newspaper.reader.ReaderArticle
import newspaper.reader.ReaderArticleEntry
import newspaper.reader.ReaderData
import newspaper.reader.ReaderImage
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.ResponseBody

interface NewspaperRepository {
    suspend fun syncIssues()

    suspend fun fetchLatestIssue()

    fun observeIssues(): Flow<List<LocalIssue>>

    /**
     * A non-suspending snapshot of the render modes the reader supports, unlike the observe* flows.
     */
    fun getSupportedRenderModes(): Set<RenderMode>

    fun observeMaxIssueCount(): Flow<Int>

    fun observeAutoDeletionStrategy(): Flow<AutoDeletionStrategy>

    fun observeAutoDownload(): Flow<Boolean>

    fun observeDownloadOnWifi(): Flow<Boolean>

    suspend fun updateIssueSettings(maxIssueCount: Int)

    suspend fun hasPendingUpdates(): Boolean

    fun isOnline(): Boolean

    /**
     * The returned flow's kind decides collection: kind 0 maps paged issue rows to domain issues,
     * and other kinds forward values unchanged.
     */
    fun getIssueFlow(id: Int): TransformedFlow?

    suspend fun getArticles(issueName: String): Result<List<ReaderArticle>>

    suspend fun getArticleContent(issueName: String): ReaderData?

    suspend fun getArticleList(issueName: String): List<ReaderArticleEntry>?

    suspend fun saveArticle(issue: LocalIssue)

    /**
     * Unlike deleteIssues, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun clearDownloaded(issueNames: Set<String>)

    suspend fun deleteIssues(issueNames: Set<String>)

    suspend fun getIssueByName(issueName: String): LocalIssue?

    suspend fun refreshIssues()

    suspend fun importIssue(
        archive: File,
        name: String,
        safeName: String,
        newspaperName: String?,
        albums: List<ReaderImage>
    ): ImportedIssue

    /**
     * Returns a raw OkHttp ResponseBody, which the caller must close.
     */
    suspend fun updateIssueProgress(issueName: String): ResponseBody

    fun observeIsLoading(): Flow<Boolean>

    fun observeLoggedIn(): Flow<Boolean>

    suspend fun refreshFeed()

    fun observeRenderMode(): Flow<RenderMode>

    suspend fun setRenderMode(mode: RenderMode)

    suspend fun switchRenderMode(mode: RenderMode)

    suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy)
}
