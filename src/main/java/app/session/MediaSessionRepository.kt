package app.session

import app.article.PlaybackProgress
import kotlinx.coroutines.flow.Flow

/**
 * Playback progress per media id, kept across launches.
 */
interface MediaSessionRepository {
    fun progress(): Flow<Map<Int, PlaybackProgress>?>

    suspend fun saveProgress(progress: PlaybackProgress)
}
