/*
 * Connects the app's download queue to the embedded newspaper reader. start() must run first: it
 * starts Koin with appModule plus a module that exposes this class's dependencies. Every other
 * method resolves its repository, Context or database from that graph through get(). download()
 * stores the issue's date, runs one unique DownloadWorker per issue id and suspends until the
 * worker finishes. The two flow methods report the stored issues and running downloads for the
 * stand.
 */
package app.reader

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.asFlow
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.download.DownloadState
import app.download.DownloadedIssue
import app.injection2.WorkInfoMapper
import androidx.work.WorkQuery
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.newspaperreader.worker.DownloadWorker
import app.articles.ArticleFragmentProvider
import app.articles.ArticleLayoutConfig
import app.banners.ReaderApiBackend
import app.banners.ReaderErrorsLogger
import app.detail.provider.ArticleDetailProvider
import app.di.appModule
import app.injection2.DownloadQueue
import app.locale.CookieStorage
import app.pageview.PageListener
import app.tracking.reader.ReaderEventsTracker
import com.squareup.moshi.Moshi
import core.Logger
import java.io.File
import java.util.Date
import newspaper.repository.MeteredNetworkCallback
import newspaper.repository.MeteredStateSource
import newspaper.repository.NewspaperRepository
import newspaper.repository.NewspaperRepositoryImpl
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The embedded newspaper reader as the app builds it (AppComponent id 2): the app's client, backend,
 * tracker and article screens, handed to the reader's Koin graph by [start].
 */
class NewspaperPageFetcher(
    private val httpClient: OkHttpClient,
    private val readerBackend: ReaderApiBackend,
    private val readerEventsTracker: ReaderEventsTracker,
    private val moshi: Moshi,
    private val pageDecoder: ReaderPageDecoder,
    private val backendConfig: ArticleDetailProvider,
    private val errorsLogger: ReaderErrorsLogger,
    private val articleFragmentProvider: ArticleFragmentProvider,
    private val cookieStorage: CookieStorage,
    private val pageCache: ReaderPageCache,
    private val pageLayout: ReaderPageLayout,
    private val layoutConfig: ArticleLayoutConfig,
    private val renderModes: Set<RenderMode>,
) : DownloadQueue, KoinComponent {

    /**
     * startKoin sets up the global Koin context, so this should run once per process; a second
     * call fails because a Koin application is already started.
     */
    override fun start(context: Context) {
        startKoin {
            androidContext(context)
            modules(
                appModule,
                module {
                    // Registered under this qualifier, so the reader resolves this client by name
                    // rather than by type alone.
                    single(named("newspaper_http_client")) { httpClient }
                    single { moshi }
                    single { readerBackend }
                    // The events tracker is exposed under the PageListener type that the reader
                    // asks for.
                    single<PageListener> { readerEventsTracker }
                    single { backendConfig }
                    single<Logger> { errorsLogger }
                    single { articleFragmentProvider }
                    single { cookieStorage }
                    single { renderModes }
                    // These two bindings return the implementation types, which are resolved from
                    // the same graph on first use.
                    single<MeteredStateSource> { get<MeteredNetworkCallback>() }
                    single<NewspaperRepository> { get<NewspaperRepositoryImpl>() }
                },
            )
        }
    }

    /** An issue's pages live in filesDir/<id>, where the DownloadWorker unzipped them; its stored state goes too. */
    override suspend fun deleteIssues(issueIds: Set<String>) {
        // Needs start() to have run, like every get() here.
        get<NewspaperRepository>().deleteIssues(issueIds)
    }

    /**
     * Only the presence of the issue's directory is checked, not whether its contents are
     * complete.
     */
    override fun isDownloaded(issueId: String): Boolean = File(get<Context>().filesDir, issueId).exists()

    /**
     * Reflects the active network at the moment of the call.
     */
    override fun isMetered(): Boolean =
        (get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered

    /**
     * Runs a [DownloadWorker] (one per issue at a time) and waits for it to finish; the issue is
     * stored with its date first, and the worker goes on from that stored state.
     */
    override suspend fun download(issueId: String, url: String, date: Date, metered: Boolean): Boolean {
        val repository = get<NewspaperRepository>()
        // requireNotNull throws IllegalArgumentException when the repository has no issue by that
        // name, before any work is enqueued; copy keeps the stored issue's other fields.
        repository.saveArticle(requireNotNull(repository.getIssueByName(issueId)).copy(date = date))
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf("extra_newspaper_id" to issueId, "extra_newspaper_url" to url, "extra_metered" to metered))
            .build()
        val workManager = WorkManager.getInstance(get<Context>())
        // The issue id is the unique work name. REPLACE cancels a request still running for the
        // same issue and starts this one in its place.
        workManager.enqueueUniqueWork(issueId, ExistingWorkPolicy.REPLACE, request)
        try {
            // Waits for a non-null info in a finished state (succeeded, failed or cancelled). A
            // download replaced by a newer one for the same issue ends cancelled and returns
            // false.
            val info = workManager.getWorkInfoByIdLiveData(request.id).asFlow().first { it != null && it.state.isFinished }
            return info.state == WorkInfo.State.SUCCEEDED
        } catch (e: CancellationException) {
            // The stand stopped waiting (a second tap): the download stops too.
            workManager.cancelWorkById(request.id)
            // Rethrown so the caller's coroutine cancellation still propagates after the worker is
            // cancelled.
            throw e
        }
    }

    /** The reader's stored issues whose download finished, newest first. */
    override fun downloadedIssues(): Flow<List<DownloadedIssue>> =
        get<NewspaperDatabase>().dao().observeRows().map { rows ->
            rows.filter { it.downloadedDate != null }.map { DownloadedIssue(it.id, it.publicationId ?: it.id, it.publicationDate) }
        }

    /** The running DownloadWorkers' progress (WorkInfoMapper) over the issues on the device. */
    override fun downloadStates(): Flow<Map<String, DownloadState>> = combine(
        downloadedIssues(),
        WorkManager.getInstance(get<Context>()).getWorkInfosLiveData(WorkQuery.fromStates(WorkInfo.State.RUNNING)).asFlow().map(WorkInfoMapper),
    ) { downloaded, running ->
        downloaded.associate { it.downloadUrl to DownloadState.Downloaded(it.downloadUrl) } + running.filterIsInstance<DownloadState.Downloading>().associateBy { it.id }
    }
}
