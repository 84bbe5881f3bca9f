/*
 * Builds the NewspaperPageFetcher the way the app does, with analytics that do nothing and article
 * lookups that always fail. It starts the fetcher so its Koin graph is live before returning.
 * Tests that need the graph share it. Callers stop Koin afterwards, since start registers a global
 * container.
 */
package nl.selsaren.newspaperreader

import android.content.Context
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.Article
import app.articles.ArticleLayoutConfig
import app.banners.ReaderApiBackend
import app.banners.ReaderErrorsLogger
import app.detail.model.ArticleRequest
import app.detail.provider.ArticleDetailProvider
import app.filter.PageEventsFilterer
import app.filter.ZoomEventsFilterer
import app.locale.CookieStorage
import app.reader.NewspaperPageFetcher
import app.reader.ReaderPageCache
import app.reader.ReaderPageDecoder
import app.reader.ReaderPageLayout
import app.repository.ArticleDataRepository
import app.tracking.reader.ReaderEventsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.OkHttpClient

/** The reader's Koin graph as the app builds it (NewspaperPageFetcher.start), over the stand-in backend. */
fun startReaderAgainstBackend(context: Context): NewspaperPageFetcher {
    // A fresh client per call, shared by the API service and the fetcher.
    val client = OkHttpClient()
    // Every call returns at once, so reader tracking sends nothing.
    val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) = Unit
        override suspend fun trackScreen(title: String) = Unit
        override suspend fun logSearch(keyword: String) = Unit
        override suspend fun logLoginEvent() = Unit
        override suspend fun track(event: AnalyticsEvent) = Unit
    }
    // These lookups, like the detail provider below, answer only with NoSuchElementException
    // failures.
    val articles = object : ArticleDataRepository {
        override suspend fun fetchArticle(articleId: Int, articleType: String): Result<Article> = Result.failure(NoSuchElementException())
        override suspend fun fetchVoiceOverUrl(articleId: Int, articleType: String): Result<String> = Result.failure(NoSuchElementException())
    }
    val details = object : ArticleDetailProvider {
        override suspend fun getArticleDetail(request: ArticleRequest) = Result.failure<app.detail.model.ArticleDetail>(NoSuchElementException())
    }
    val api = ApiFactory.apiService(ApplicationDetails("Pubble", 35), ApiFactory.moshi(), client)
    // apply returns the fetcher after start has run, so the caller always gets a started instance.
    return NewspaperPageFetcher(
        client, ReaderApiBackend(api),
        ReaderEventsTracker(analytics, articles, ZoomEventsFilterer(), PageEventsFilterer(), CoroutineScope(Dispatchers.Unconfined)),
        ApiFactory.moshi(), ReaderPageDecoder(), details, ReaderErrorsLogger(), object : app.articles.ArticleFragmentProvider { override fun create(request: ArticleRequest) = androidx.fragment.app.Fragment() },
        CookieStorage(ResourceLocaleProvider(context, LocalizationSettingsConfig())), ReaderPageCache(), ReaderPageLayout(),
        ArticleLayoutConfig(), setOf(RenderMode.Paper),
    ).apply { start(context) }
}
