package domain

import app.article.PlaybackProgress
import kotlinx.coroutines.flow.Flow

/** The saved playback progress per media id. */
interface ProgressUseCase {
    operator fun invoke(request: Request): Flow<Map<Int, PlaybackProgress>>

    sealed interface Request {
        data object Default : Request
    }
}
