package app.banners

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ApiService
import app.article.IssuePackageMeta
import app.article.NewspaperItem
import app.mapper.toIssuePackageMeta
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import app.article.NewspaperPublication
import app.datasource.AppPreferences
import app.injection2.DownloadQueue
import app.repository.NewspaperRepository
import app.download.DownloadState
import domain.Category
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import app.article.ApplicationDetails

/**
 * The stand's backend side: publications and their categories, the editions (through
 * [IssuesPagingSource]) and the metering choice.
 */
class ArticleDownloadRepository(
    val appInfo: ApplicationDetails,
    override val api: ApiService,
    val appPreferences: AppPreferences,
    val readerFetcher: DownloadQueue,
    val scope: CoroutineScope,
) : NewspaperRepository, IssuesRepository {

    /** true once the reader chose "always" in the metering dialog; kept in the app's preferences. */
    val meteringAllowed = appPreferences.observeMeteringAllowed().stateIn(scope, SharingStarted.Eagerly, false)

    /** When the reader deletes downloaded editions by itself. */
    val deletionStrategy = MutableStateFlow(AutoDeletionStrategy.Never)

    override suspend fun getPublications(): Result<List<NewspaperPublication>> = runCatching {
        api.getPublications().publications.map { NewspaperPublication(it.id, it.name, it.category) }
    }

    /** One category per distinct publication category, in the backend's order. */
    override suspend fun getCategories(): Result<List<Category>> =
        getPublications().map { publications -> publications.mapNotNull { it.category }.distinct().map { Category(it) } }

    /** Returns once [meteringAllowed] holds the stored choice. */
    override suspend fun setMetering(enabled: Boolean) {
        appPreferences.setMeteringAllowed(enabled)
        meteringAllowed.first { it == enabled }
    }

    override suspend fun setFontScale(scale: Int) {
        appPreferences.setFontScale(scale)
    }

    override suspend fun setDeletionStrategy(strategy: AutoDeletionStrategy) {
        deletionStrategy.value = strategy
    }

    override fun getNewspaperIssues(category: String): Flow<PagingData<NewspaperItem>> =
        Pager(PagingConfig(pageSize = 20)) { IssuesPagingSource(api, null, category) }.flow

    override suspend fun getIssuePackage(id: String): Result<IssuePackageMeta> = runCatching {
        api.getEdition(id, true).toIssuePackageMeta()
    }

    override fun isDownloaded(id: String): Boolean = readerFetcher.isDownloaded(id)

    override fun observeDownloadStates(): Flow<Map<String, DownloadState>> = readerFetcher.downloadStates()

    override fun needsMeteringConsent(): Boolean = readerFetcher.isMetered() && !meteringAllowed.value

    /** The package's url comes from the edition; a metered network is fine once allowed. */
    override suspend fun downloadIssue(id: String, date: Date, metered: Boolean): Result<Unit> =
        getIssuePackage(id).mapCatching { meta ->
            check(readerFetcher.download(id, requireNotNull(meta.url), date, metered || meteringAllowed.value)) { "Download of $id failed" }
        }

    override fun observeMetering(): Flow<Boolean> = meteringAllowed

    override fun observeDeletionStrategy(): Flow<AutoDeletionStrategy> = deletionStrategy
}
