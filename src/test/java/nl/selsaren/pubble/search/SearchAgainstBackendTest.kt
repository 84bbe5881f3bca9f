/*
 * Wires the real search repository, paging source and SearchViewModel to ApiFactory's service,
 * with the StubBackend's address set in the pubble.backendUrl system property. Keyword history is
 * stored in an in-memory Room database. The backend is started and the property set in init,
 * before the service is built. tearDown stops the backend, clears the property and closes the
 * database after each test.
 */
package nl.selsaren.pubble.search

import androidx.paging.PagingSource
import androidx.room.Room
import api.ApiFactory
import api.ApiService
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.Keyword
import app.article.SearchQuery
import app.banners.SearchArticlesPagingSource
import app.banners.SearchRepositoryImpl
import app.database.entities.SearchKeyword
import app.datasource.SearchKeywordsDataSource
import app.datasource.SearchKeywordsDataSourceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import app.usecase.DeleteSearchKeywordsUseCase
import app.usecase.ObserveSearchHistoryUseCase
import app.usecase.PersistSearchKeywordUseCase
import app.usecase.SearchArticlesUseCase
import app.usecase.SearchHistoryRepository
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.database.AppDatabase
import nl.selsaren.pubble.search.ui.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.StubBackend
import viewstate.ArticleViewState

/** Search through the app's repository, use cases and view model against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchAgainstBackendTest {
    /**
     * Main-thread queries are allowed so DAO calls made from the test thread are not rejected by
     * Room's main-thread check.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val api: ApiService
    private val repository: SearchRepositoryImpl
    private val logged = mutableListOf<String>()

    init {
        // The property is set before ApiFactory builds the client and the service.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val base = ApiFactory.baseClient(details)
        api = ApiFactory.apiService(details, ApiFactory.moshi(), base)
        // Keyword history uses the in-memory database's articleSyncDao, so each test starts with
        // no saved keywords.
        repository = SearchRepositoryImpl(api, SearchKeywordsDataSourceImpl(database.articleSyncDao()))
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
    }

    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        // Only logSearch records anything; each searched keyword is appended in order.
        override suspend fun logSearch(keyword: String) { logged += keyword }
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    @Test
    fun searchShowsCategoriesAndKeepsTheKeyword() {
        val viewModel = SearchViewModel(
            SearchArticlesUseCase(repository), SearchHistoryRepository(repository), PersistSearchKeywordUseCase(repository),
            ObserveSearchHistoryUseCase(repository), DeleteSearchKeywordsUseCase(repository), analytics, ApplicationDetails("Pubble", 35),
        )
        // Permanent observers keep both LiveData active, so their values get computed while the
        // test waits.
        viewModel.categories.observeForever {}
        viewModel.suggestions.observeForever {}
        viewModel.search("haven")
        // The keyword is logged after its history row is written, so the suggestions can show first.
        waitFor { viewModel.categories.value != null && viewModel.suggestions.value?.isNotEmpty() == true && logged.isNotEmpty() }
        // 8 of the 60 articles are about the harbour, spread over the categories.
        assertEquals(8, viewModel.categories.value!!.sumOf { it.count })
        // The single suggestion is the keyword just searched, read back from the history store.
        assertEquals(listOf(Keyword("haven")), viewModel.suggestions.value)
        assertEquals(listOf("haven"), logged)
        assertTrue(viewModel.filters.value is ArticleViewState.ReadyState)
    }

    @Test
    fun laterPagesFollowTheFirstWithoutRepeats() = runBlocking {
        val source = SearchArticlesPagingSource(api, SearchQuery("redactie"))
        // First a refresh with no key and a load size of 30, then an append from the returned
        // nextKey with a size of 10. The casts fail if either load returns an error.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 10, false)) as PagingSource.LoadResult.Page
        // The combined ids must be exactly 1000 through 1039, 40 in a row, so the second page
        // neither repeats nor skips any article of the first.
        assertEquals((1000 until 1040).toList(), (first.data + second.data).map { it.articleId })
    }

    @Test
    fun aFailingKeywordStoreGivesAFailure() = runBlocking {
        val broken = object : SearchKeywordsDataSource {
            // Collecting this flow throws at once, as a failing keyword store would.
            override fun observeKeywords(): Flow<List<SearchKeyword>> = flow { throw IllegalStateException("disk") }
            override suspend fun saveKeyword(keyword: SearchKeyword) {}
            override suspend fun clearKeywords() {}
        }
        // toList returns, which shows the error comes back as a value that ends the flow rather
        // than as an exception.
        val results = SearchRepositoryImpl(api, broken).searchKeywordsFlow().toList()
        // Exactly one result is emitted, and it is a failure.
        assertTrue(results.single().isFailure)
    }

    /**
     * Turns the main looper every 20 ms until the condition holds or 10 s pass; it gives up
     * without throwing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
