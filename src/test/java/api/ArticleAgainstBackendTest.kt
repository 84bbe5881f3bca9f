/*
 * Checks the article and component paging paths against the stub backend, going through the app's
 * own repository, use case and paging source instead of calling the API by hand. The init block
 * starts the backend and sets its URL as a system property before the ApiService is built.
 * tearDown stops the server and clears the property after each test. JUnit makes a new instance
 * per test, so each test starts its own backend.
 */
package api

import app.action.GetArticleActions
import androidx.paging.PagingSource
import app.ads.AdConfiguration
import app.ads.DeviceConfiguration
import app.article.ComponentCellType
import app.article.ComponentLayout
import app.article.DeviceTarget
import app.banners.ComponentsFilter
import app.banners.ComponentsPagingSource
import app.article.ApplicationDetails
import app.banners.MenuRepositoryImpl
import app.usecase.GetArticle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.backend.StubBackend

/** An article, its voice-over and a page's components paged on, through the app's repositories. */
class ArticleAgainstBackendTest {
    private val api: ApiService
    private val details: ApplicationDetails

    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        api = ApiFactory.apiService(details, ApiFactory.moshi(), ApiFactory.baseClient(details))
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
    }

    @Test
    fun articleAndItsVoiceOverAreFetched() = runBlocking {
        val repository = MenuRepositoryImpl(api)
        // GetArticle takes an action carrying id 1003 and a type, and getOrThrow fails the test
        // with the underlying exception if the Result is a failure.
        val article = GetArticle(repository).getArticle(GetArticleActions.Action.GetArticle(1003, "InternetArticle")).getOrThrow()
        assertEquals(1003, article.articleId)
        // The voice-over URL is checked only by its suffix, so the host part the backend puts in
        // front does not matter.
        assertTrue(repository.fetchVoiceOverUrl(1003, "NewsArticle").getOrThrow().endsWith("/files/audio/1003.wav"))
        // An id the backend does not serve comes back as a failed Result, not as a thrown
        // exception.
        assertTrue(repository.fetchArticle(1, "NewsArticle").isFailure)
    }

    @Test
    fun pageComponentsPageOnThroughTheColumnToken() = runBlocking {
        val phone = object : DeviceConfiguration { override val deviceDisplayType = DeviceTarget.Phone }
        val source = ComponentsPagingSource(api, "/sport", ComponentCellType.Default, DeviceTarget.Phone, ComponentsFilter(phone, AdConfiguration(details)))
        // Refresh with a null key loads the first page, and the cast fails the test if an Error
        // result comes back.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(ComponentLayout.Hero, ComponentLayout.List, ComponentLayout.Column), first.data.map { it.componentSettings.layout })
        var key = first.nextKey
        // orEmpty lets components without articles add nothing to the ids seen so far.
        val seen = first.data.flatMap { it.contents.articles.orEmpty() }.map { it.articleId }.toMutableList()
        while (key != null) {
            // Each Append uses the previous page's nextKey, and single() requires that every later
            // page holds exactly one component.
            val page = source.load(PagingSource.LoadParams.Append(key, 1, false)) as PagingSource.LoadResult.Page
            seen += page.data.single().contents.articles!!.map { it.articleId }
            key = page.nextKey
        }
        // Comparing with distinct catches an article served twice across pages: ids [4, 5, 5]
        // would become [4, 5] and fail.
        assertEquals(seen.distinct(), seen)
        assertNull(key)
    }
}
