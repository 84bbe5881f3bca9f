package app.usecase

import app.article.PlaybackProgress
import app.session.MediaSessionRepository
import domain.ProgressUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The playback progress saved per episode; none saved yet gives an empty map. */
class FeedDependencies(
    private val mediaSessionRepository: MediaSessionRepository,
) : ProgressUseCase {

    override fun invoke(request: ProgressUseCase.Request): Flow<Map<Int, PlaybackProgress>> =
        mediaSessionRepository.progress().map { it.orEmpty() }
}
