package api

import app.article.ApplicationDetails
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.api.model.AdvertisementDto
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.api.model.SearchRequestClassificationDto
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stub.backend.StubBackend

/** The two Retrofit services, as ApiFactory builds them, against the stand-in backend. */
class StubBackendApiTest {
    private lateinit var details: ApplicationDetails
    private lateinit var api: ApiService
    private lateinit var auth: AuthService

    @Before
    fun setUp() {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        val moshi = ApiFactory.moshi()
        val client = ApiFactory.baseClient(details)
        api = ApiFactory.apiService(details, moshi, client)
        auth = ApiFactory.authService(details, moshi, client)
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
    }

    @Test
    fun tokenIsIssuedForRightPasswordOnly() = runBlocking {
        val ok = auth.requestToken(CredentialsDto("lezer@example.com", "geheim123", details.bearerToken))
        assertTrue(ok.success)
        assertNotNull(ok.accessToken)
        val wrong = auth.requestToken(CredentialsDto("lezer@example.com", "fout", details.bearerToken))
        assertFalse(wrong.success)
        assertNull(wrong.accessToken)
    }

    @Test
    fun pageColumnPagesOnWithLoadMoreTokens() = runBlocking {
        val page = api.getPageByPath("/sport", includeContents = true, flattenRowsAndColumns = true)
        val column = page.components.last()
        val seen = column.contents.articles!!.map { it.articleId }.toMutableList()
        var token = column.settings.loadMoreToken
        while (token != null) {
            val more = api.getArticlesByLoadMoreToken(token)
            seen += more.articles!!.map { it.articleId }
            token = more.loadMoreToken
        }
        assertEquals(seen.distinct(), seen)
        assertTrue(seen.isNotEmpty())
    }

    @Test
    fun searchFiltersByCategoryAndCountsFacets() = runBlocking {
        val all = api.searchArticles(SearchRequestDto("haven", emptyList(), 100, 0))
        val sport = all.facets.first { it.name == "Sport" }
        val filtered = api.searchArticles(
            SearchRequestDto("haven", listOf(SearchRequestClassificationDto("Category", sport.id, sport.name)), 2, 0),
        )
        assertEquals(sport.count, filtered.totalCount)
        assertTrue(filtered.articles.size <= 2)
        assertTrue(filtered.articles.all { it.classification.id == sport.id && "haven" in it.headline.lowercase() })
    }

    @Test
    fun advertisementsComeAsTheirSubtype() = runBlocking {
        val ads = api.getAdvertisements("Obituary", 0, 5, null, null, null).advertisements
        assertEquals(5, ads.size)
        assertTrue(ads.all { it is AdvertisementDto.Obituary })
    }

    @Test
    fun editionsStayInsideTheDateRange() = runBlocking {
        val editions = api.getEditions("2000-01-01", "2100-01-01", 2, "", true).editions
        assertTrue(editions.isNotEmpty())
        assertTrue(editions.all { it.id.startsWith("weekeditie") && it.width == 600 })
    }
}
