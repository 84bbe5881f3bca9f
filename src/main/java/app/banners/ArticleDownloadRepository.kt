package app.banners

import api.ApiService
import app.article.NewspaperPublication
import app.datasource.AppPreferences
import app.injection2.DownloadQueue
import app.repository.NewspaperRepository
import domain.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** true once the reader chose "always" in the metering dialog. */
    val meteringAllowed = MutableStateFlow(false)

    override suspend fun getPublications(): Result<List<NewspaperPublication>> = runCatching {
        api.getPublications().publications.map { NewspaperPublication(it.id, it.name, it.category) }
    }

    /** One category per distinct publication category, in the backend's order. */
    override suspend fun getCategories(): Result<List<Category>> =
        getPublications().map { publications -> publications.mapNotNull { it.category }.distinct().map { Category(it) } }

    override suspend fun setMetering(enabled: Boolean) {
        meteringAllowed.value = enabled
    }

    override suspend fun setFontScale(scale: Int) {
        appPreferences.setFontScale(scale)
    }
}
