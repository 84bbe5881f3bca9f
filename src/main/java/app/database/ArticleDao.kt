package app.database

import M8.f0_2
import app.entity.MediaSession

abstract class ArticleDao {
    abstract val database: f0_2<*>

    /**
     * Suspending save; callers must be inside a coroutine to store the session's data.
     */
    abstract suspend fun saveArticles(data: MediaSession)
}
