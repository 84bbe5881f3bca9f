/*
 * Declares the Room database over three entity tables at schema version 1, with no exported
 * schema, and exposes three DAO accessors that the implementation creates on first call.
 */
package nl.selsaren.pubble.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.ArticleDao
import app.database.ArticleSyncDao
import app.database.SavedArticlesDao
import app.database.entities.MediaSession
import app.database.entities.SavedArticle
import app.database.entities.SearchKeyword

/**
 * The app's Room database, "pubble_app_database". Room finds its implementation, AppDatabase_Impl,
 * by name.
 */
@Database(
    entities = [SavedArticle::class, SearchKeyword::class, MediaSession::class],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns the same instance on every call, as AppDatabase_Impl caches it.
     */
    abstract fun savedArticlesDao(): SavedArticlesDao

    abstract fun articleDao(): ArticleDao

    abstract fun articleSyncDao(): ArticleSyncDao
}
