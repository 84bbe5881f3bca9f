package newspaper.repository

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import app.banners.ReaderApiBackend
import app.converters.DateConverter
import app.newspaperstore.RowSource
import com.squareup.moshi.Moshi
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import newspaper.domain.ImportedIssue
import newspaper.domain.LocalIssue
import newspaper.reader.ReaderArticle
import newspaper.reader.ReaderArticleEntry
import newspaper.reader.ReaderData
import newspaper.reader.ReaderImage
import newspaper.reader.Section
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import okhttp3.ResponseBody
import retrofit2.Retrofit
import teaser.PageState

/**
 * The reader's issue store as the [nl.selsaren.newspaperreader.worker.DownloadWorker] uses it:
 * issues are rows of the "newspapers" table ([RowSource]), packages are fetched with the reader's
 * http client. An issue is unpacked into filesDir/<id>: edition.json describes its sections, pages
 * (image, section or advert, article frames as fractions of the page) and articles (page, section,
 * html body file). Render mode and the reader's switches are kept in [settingsStore].
 */
class NewspaperRepositoryImpl(
    private val api: ReaderApiBackend,
    private val dao: RowSource,
    private val apiConfig: CoroutineDispatcher,
    uiConfig: CoroutineDispatcher,
    private val settingsStore: SharedPreferences,
    private val issueStorage: NewspaperDatabase,
    private val networkClient: Retrofit,
    private val issueMapper: Moshi,
    sectionStore: Context,
    pageStore: Context,
    imageStore: Context,
    private val filesDir: File,
) : NewspaperRepository, KoinComponent {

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
                    currentPage = cursor.getInt(cursor.getColumnIndexOrThrow("lastPageSeen")),
                    date = DateConverter.toDate(cursor.getString(cursor.getColumnIndexOrThrow("publicationDate"))),
                )
            } else {
                api.getPackageUrl(issueName)
                LocalIssue(issueName)
            }
        }
    }

    /** Stores the issue's download state; a new row keeps the issue's date (without one, the moment it is stored). */
    override suspend fun saveArticle(issue: LocalIssue): Unit = withContext(apiConfig) {
        issueStorage.runInTransaction(Runnable {
            val db = issueStorage.openHelper.writableDatabase
            val values = ContentValues().apply {
                put("downloadedDate", DateConverter.fromDate(issue.downloadedAt))
                put("isZipFileDownloaded", if (issue.isDownloaded) 1 else 0)
                put("unzipAttemptCount", issue.retryCount)
                put("packageDirectory", issue.filePath)
                put("lastPageSeen", issue.currentPage)
            }
            if (db.update("newspapers", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", arrayOf(issue.id)) == 0) {
                values.put("id", issue.id)
                values.put("thumbnailUrl", "")
                values.put("publicationDate", DateConverter.fromDate(issue.date ?: Date()))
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

    /** The render modes the app lets the reader show (the set it hands to the reader's Koin graph). */
    override fun getSupportedRenderModes(): Set<RenderMode> = get()

    override suspend fun syncIssues() = TODO("reader screen")
    override suspend fun fetchLatestIssue() = TODO("reader screen")

    override fun observeIssues(): Flow<List<LocalIssue>> = dao.observeRows().map { rows ->
        rows.map { LocalIssue(it.id, it.isZipFileDownloaded, it.unzipAttemptCount, it.packageDirectory, it.downloadedDate, it.lastPageSeen, it.publicationDate) }
    }

    override fun observeMaxIssueCount(): Flow<Int> = TODO("reader screen")

    private val autoDeletionStrategy = MutableStateFlow(
        AutoDeletionStrategy.valueOf(settingsStore.getString(PREF_AUTO_DELETION_STRATEGY, AutoDeletionStrategy.default.name)!!)
    )

    override fun observeAutoDeletionStrategy(): Flow<AutoDeletionStrategy> = autoDeletionStrategy
    override fun observeAutoDownload(): Flow<Boolean> = TODO("reader screen")

    /** Whether issues are downloaded on Wi-Fi only; on unless switched off. */
    override fun observeDownloadOnWifi(): Flow<Boolean> = flow {
        emit(settingsStore.getBoolean(PREF_DOWNLOAD_ON_WIFI, true))
    }

    override suspend fun updateIssueSettings(maxIssueCount: Int) = TODO("reader screen")

    /** Whether a stored issue's download has not finished yet. */
    override suspend fun hasPendingUpdates(): Boolean = withContext(apiConfig) {
        issueStorage.query("SELECT id FROM newspapers WHERE downloadedDate IS NULL", null).use { it.count > 0 }
    }

    override fun isOnline(): Boolean = TODO("reader screen")
    override fun getIssueFlow(id: Int): TransformedFlow? = TODO("reader screen")

    /** The unpacked issue's edition.json, or null while it is not on the device. */
    private fun readEdition(issueName: String): Map<*, *>? {
        val file = File(File(filesDir, issueName), "edition.json")
        if (!file.exists()) return null
        return issueMapper.adapter(Any::class.java).fromJson(file.readText()) as Map<*, *>
    }

    /** The issue's articles in edition order; fails while the issue is not unpacked. */
    override suspend fun getArticles(issueName: String): Result<List<ReaderArticle>> = runCatching {
        withContext(apiConfig) {
            val edition = requireNotNull(readEdition(issueName)) { "Issue $issueName is not on the device" }
            (edition["articles"] as List<*>).map { it as Map<*, *> }.map { article ->
                ReaderArticle(
                    id = article["id"] as String,
                    title = article["title"] as String,
                    pageNumber = (article["page"] as Number).toInt(),
                    section = (article["section"] as String?)?.let { Section(it) },
                    thumbnail = (article["thumbnail"] as String?)?.let { File(File(filesDir, issueName), it).absolutePath },
                )
            }
        }
    }

    /** The unpacked issue: pages with their image's absolute path, sections, frames by page number. */
    override suspend fun getArticleContent(issueName: String): ReaderData? = withContext(apiConfig) {
        val edition = readEdition(issueName) ?: return@withContext null
        val pages = (edition["pages"] as List<*>).map { it as Map<*, *> }
        ReaderData(
            id = edition["id"] as String,
            name = edition["name"] as String,
            pages = pages.map { page ->
                val image = File(File(filesDir, issueName), page["image"] as String).absolutePath
                if (page["advert"] == true) PageState.Advert(image) else PageState.Page(image, (page["section"] as String?)?.let { Section(it) })
            },
            sections = (edition["sections"] as List<*>).map { Section(it as String) },
            frames = pages.withIndex().associate { (i, page) ->
                i + 1 to (page["frames"] as List<*>? ?: emptyList<Any>()).map { it as Map<*, *> }.map { frame ->
                    val r = (frame["region"] as List<*>).map { (it as Number).toFloat() }
                    PageFrame(RectF(r[0], r[1], r[2], r[3]), frame["articleId"] as String?, frame["title"] as String?)
                }
            },
        )
    }

    /** Each article's html body file, relative to the issue's folder; null while it is not unpacked. */
    override suspend fun getArticleList(issueName: String): List<ReaderArticleEntry>? = withContext(apiConfig) {
        readEdition(issueName)?.let { edition ->
            (edition["articles"] as List<*>).map { it as Map<*, *> }.map { ReaderArticleEntry(it["id"] as String, it["body"] as String) }
        }
    }

    override fun clearDownloaded(issueNames: Set<String>) = TODO("reader screen")

    private val loading = MutableStateFlow(false)

    /** Removes the issues' folders and their stored state. */
    override suspend fun deleteIssues(issueNames: Set<String>) = withContext(apiConfig) {
        loading.value = true
        try {
            issueNames.forEach { issueName ->
                File(filesDir, issueName).deleteRecursively()
                issueStorage.runInTransaction(Runnable { issueStorage.openHelper.writableDatabase.delete("newspapers", "id = ?", arrayOf(issueName)) })
            }
        } finally {
            loading.value = false
        }
    }

    override suspend fun refreshIssues() = TODO("reader screen")
    override suspend fun importIssue(archive: File, name: String, safeName: String, newspaperName: String?, albums: List<ReaderImage>): ImportedIssue = TODO("reader screen")

    /** true while the repository is removing issues. */
    override fun observeIsLoading(): Flow<Boolean> = loading

    /** Whether the backend knows the reader's account (no answer counts as signed out). */
    override fun observeLoggedIn(): Flow<Boolean> = flow { emit(api.isLoggedIn()) }

    override suspend fun refreshFeed() = TODO("reader screen")

    private val renderMode = MutableStateFlow(RenderMode.valueOf(settingsStore.getString(PREF_RENDER_MODE, RenderMode.Paper.name)!!))

    override fun observeRenderMode(): Flow<RenderMode> = renderMode

    /** Keeps the mode for later issues too. */
    override suspend fun setRenderMode(mode: RenderMode) {
        withContext(apiConfig) { settingsStore.edit().putString(PREF_RENDER_MODE, mode.name).commit() }
        renderMode.value = mode
    }

    /** Shows the mode until the reader is started again; the kept mode stays. */
    override suspend fun switchRenderMode(mode: RenderMode) {
        renderMode.value = mode
    }

    override suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy) {
        withContext(apiConfig) { settingsStore.edit().putString(PREF_AUTO_DELETION_STRATEGY, strategy.name).commit() }
        autoDeletionStrategy.value = strategy
    }

    private companion object {
        // The same keys as app.newspaper.preferences.NewspaperPreferencesImpl.
        const val PREF_RENDER_MODE = "render_current_mode"
        const val PREF_AUTO_DELETION_STRATEGY = "preference_auto_deletion_strategy"
        const val PREF_DOWNLOAD_ON_WIFI = "preference_download_on_wifi"
    }
}
