/*
 * Declares an article store exposing a stream of media sessions.
 */
package app.database

import app.database.entities.MediaSession
import kotlinx.coroutines.flow.Flow

abstract class ArticleDao {
    abstract val database: Flow<List<MediaSession>>

    abstract suspend fun saveArticles(data: MediaSession)
}
