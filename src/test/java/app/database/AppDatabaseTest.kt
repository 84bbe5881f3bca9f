/*
 * Checks the Room database's DAOs through the app's data sources, using close and reopen on the
 * same named file to simulate an app restart. database is a var because restart replaces it. Every
 * data source is built again from the new instance after a restart, since the old DAOs come from
 * the closed database. The @After method closes whichever instance is current at that point.
 */
package app.database

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.article.PlaybackProgress
import app.article.SavedArticleKey
import app.banners.ArticleLocalRepository
import app.database.entities.SearchKeyword
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SearchKeywordsDataSourceImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private var database = open()

    // The app's own builder call (AppComponent id 13); a new instance over the same file is a restart.
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "pubble_app_database").build()

    private fun restart() {
        // Closing first releases the file before the new instance opens it.
        database.close()
        database = open()
    }

    @After
    fun close() = database.close()

    @Test
    fun savedArticleIsReadBackAfterRestartAndDeletedByIdAndType() = runBlocking {
        // Saved articles are keyed by id and type together.
        SavedArticlesLocalDataSourceImpl(database.savedArticlesDao()).saveArticle(7, "article")
        restart()
        val local = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        assertTrue(local.observeSavedArticles(7, "article").first())
        // Same id, other type: a different saved article.
        assertFalse(local.observeSavedArticles(7, "podcast").first())

        // Deleting id 7 with the other type leaves the "article" entry in place.
        local.deleteSavedArticle(7, "podcast")
        assertTrue(local.observeSavedArticles(7, "article").first())
        local.deleteSavedArticle(7, "article")
        assertFalse(local.observeSavedArticles(7, "article").first())
    }

    @Test
    fun syncAfterLoginReplacesAllSavedArticles() = runBlocking {
        val local = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        local.saveArticle(1, "article")
        // saveArticles replaces the whole set: id 1, saved just before, is gone, and the new
        // entries are present.
        local.saveArticles(listOf(SavedArticleKey(2, "article"), SavedArticleKey(3, "podcast")))
        assertFalse(local.observeSavedArticles(1, "article").first())
        assertTrue(local.observeSavedArticles(3, "podcast").first())
    }

    @Test
    fun searchHistoryKeepsTheNewestFiveWithoutRepeats() = runBlocking {
        val keywords = SearchKeywordsDataSourceImpl(database.articleSyncDao())
        // Seven saves with "b" twice. The repeat moves "b" to the front instead of adding a row,
        // and of the six distinct keywords the oldest, "a", drops out to keep five.
        listOf("a", "b", "c", "d", "e", "f", "b").forEach { keywords.saveKeyword(SearchKeyword(keyword = it)) }
        restart()
        val stored = SearchKeywordsDataSourceImpl(database.articleSyncDao()).observeKeywords().first()
        assertEquals(listOf("b", "f", "e", "d", "c"), stored.map { it.keyword })

        SearchKeywordsDataSourceImpl(database.articleSyncDao()).clearKeywords()
        // Reads straight from the DAO to confirm that clearing emptied the stored rows, not just
        // the data source's view.
        assertEquals(emptyList<SearchKeyword>(), database.articleSyncDao().database.first())
    }

    @Test
    fun podcastPositionIsReadBackAfterRestart() = runBlocking {
        val repository = ArticleLocalRepository(database.articleDao())
        repository.saveProgress(PlaybackProgress(42, 1_000L, false))
        // The second save for id 42 replaces the first, so one entry for 42 remains, holding the
        // later position 61_000 and flag.
        repository.saveProgress(PlaybackProgress(42, 61_000L, true))
        restart()
        assertEquals(
            mapOf(42 to PlaybackProgress(42, 61_000L, true)),
            ArticleLocalRepository(database.articleDao()).progress().first(),
        )
    }
}
