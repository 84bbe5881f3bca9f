/*
 * Turns each media_sessions row into a PlaybackProgress keyed by media id, and writes progress
 * back as a MediaSession row.
 */
package app.banners

import app.article.PlaybackProgress
import app.database.ArticleDao
import app.database.entities.MediaSession
import app.session.MediaSessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps playback progress in the media_sessions table, one row per media id.
 */
class ArticleLocalRepository(
    private val articleDao: ArticleDao,
) : MediaSessionRepository {
    /**
     * When two rows share an id, associate keeps the last one; an empty table gives an empty map.
     */
    override fun progress(): Flow<Map<Int, PlaybackProgress>?> =
        articleDao.database.map { sessions ->
            sessions.associate { it.id to PlaybackProgress(it.id, it.timeElapsed, it.isCompleted) }
        }

    override suspend fun saveProgress(progress: PlaybackProgress) {
        // Position is stored as the row's elapsed time, in this argument order.
        articleDao.saveArticles(MediaSession(progress.id, progress.position, progress.completed))
    }
}
