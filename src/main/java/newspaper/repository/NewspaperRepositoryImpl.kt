package newspaper.repository

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import app.banners.ReaderApiBackend
import app.converters.DateConverter
import app.newspaperstore.RowSource
import com.squareup.moshi.Moshi
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import newspaper.domain.ImportedIssue
import newspaper.domain.LocalIssue
import newspaper.reader.ReaderArticle
import newspaper.reader.ReaderArticleEntry
import newspaper.reader.ReaderData
import newspaper.reader.ReaderImage
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * The reader's issue store as the [nl.selsaren.newspaperreader.worker.DownloadWorker] uses it:
 * issues are rows of the "newspapers" table ([RowSource]), packages are fetched with the reader's
 * http client. Only the download's members are written; the reader screen's are not yet.
 */
class NewspaperRepositoryImpl(
    private val api: ReaderApiBackend,
    private val dao: RowSource,
    private val apiConfig: CoroutineDispatcher,
    uiConfig: CoroutineDispatcher,
    settingsStore: SharedPreferences,
    private val issueStorage: NewspaperDatabase,
    private val networkClient: Retrofit,
    issueMapper: Moshi,
    sectionStore: Context,
    pageStore: Context,
    imageStore: Context,
    private val filesDir: File,
) : NewspaperRepository {

    /**
     * The stored issue; an issue not stored yet is looked up at the backend first (an unknown id
     * fails there) and starts out with nothing downloaded.
     */
    override suspend fun getIssueByName(issueName: String): LocalIssue? = withContext(apiConfig) {
        issueStorage.query("SELECT * FROM newspapers WHERE id = ?", arrayOf(issueName)).use { cursor ->
            if (cursor.moveToFirst()) {
                LocalIssue(
                    id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    isDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow("isZipFileDownloaded")) != 0,
                    retryCount = cursor.getInt(cursor.getColumnIndexOrThrow("unzipAttemptCount")),
                    filePath = cursor.getString(cursor.getColumnIndexOrThrow("packageDirectory")),
                    downloadedAt = DateConverter.toDate(cursor.getString(cursor.getColumnIndexOrThrow("downloadedDate"))),
                )
            } else {
                api.getPackageUrl(issueName)
                LocalIssue(issueName)
            }
        }
    }

    /** Stores the issue's download state; a new row is dated the moment it is first stored. */
    override suspend fun saveArticle(issue: LocalIssue): Unit = withContext(apiConfig) {
        issueStorage.runInTransaction(Runnable {
            val db = issueStorage.openHelper.writableDatabase
            val values = ContentValues().apply {
                put("downloadedDate", DateConverter.fromDate(issue.downloadedAt))
                put("isZipFileDownloaded", if (issue.isDownloaded) 1 else 0)
                put("unzipAttemptCount", issue.retryCount)
                put("packageDirectory", issue.filePath)
            }
            if (db.update("newspapers", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", arrayOf(issue.id)) == 0) {
                values.put("id", issue.id)
                values.put("thumbnailUrl", "")
                values.put("publicationDate", DateConverter.fromDate(Date()))
                values.put("lastPageSeen", 0)
                db.insert("newspapers", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        })
    }

    /** The issue package at [issueName] (its url), as a stream; fails on an unsuccessful answer. */
    override suspend fun updateIssueProgress(issueName: String): ResponseBody = withContext(apiConfig) {
        val response = networkClient.callFactory().newCall(Request.Builder().url(issueName).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            error("HTTP ${response.code} for $issueName")
        }
        requireNotNull(response.body)
    }

    override fun getDownloadedIssues(): Set<String> = TODO("reader screen")

    override suspend fun syncIssues() = TODO("reader screen")
    override suspend fun fetchLatestIssue() = TODO("reader screen")
    override fun observeIssues(): Flow<List<LocalIssue>> = TODO("reader screen")
    override fun observeMaxIssueCount(): Flow<Int> = TODO("reader screen")
    override fun observeAutoDeletionStrategy(): Flow<AutoDeletionStrategy> = TODO("reader screen")
    override fun observeAutoDownload(): Flow<Boolean> = TODO("reader screen")
    override fun observeDownloadOnWifi(): Flow<Boolean> = TODO("reader screen")
    override suspend fun updateIssueSettings(maxIssueCount: Int) = TODO("reader screen")
    override suspend fun hasPendingUpdates(): Boolean = TODO("reader screen")
    override fun isOnline(): Boolean = TODO("reader screen")
    override fun getIssueFlow(id: Int): TransformedFlow? = TODO("reader screen")
    override suspend fun getArticles(issueName: String): Result<List<ReaderArticle>> = TODO("reader screen")
    override suspend fun getArticleContent(issueName: String): ReaderData? = TODO("reader screen")
    override suspend fun getArticleList(issueName: String): List<ReaderArticleEntry>? = TODO("reader screen")
    override fun clearDownloaded(issueNames: Set<String>) = TODO("reader screen")
    override suspend fun deleteIssues(issueNames: Set<String>) = TODO("reader screen")
    override suspend fun refreshIssues() = TODO("reader screen")
    override suspend fun importIssue(archive: File, name: String, safeName: String, newspaperName: String?, albums: List<ReaderImage>): ImportedIssue = TODO("reader screen")
    override fun observeIsLoading(): Flow<Boolean> = TODO("reader screen")
    override fun observeLoggedIn(): Flow<Boolean> = TODO("reader screen")
    override suspend fun refreshFeed() = TODO("reader screen")
    override fun observeRenderMode(): Flow<RenderMode> = TODO("reader screen")
    override suspend fun setRenderMode(mode: RenderMode) = TODO("reader screen")
    override suspend fun switchRenderMode(mode: RenderMode) = TODO("reader screen")
    override suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy) = TODO("reader screen")
}
