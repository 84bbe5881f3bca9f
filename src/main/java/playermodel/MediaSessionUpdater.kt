package playermodel

import app.session.MediaSessionRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Where the media session's progress is kept: the app's scope and its session repository.
 */
class MediaSessionUpdater(val scope: CoroutineScope, val mediaSessionRepository: MediaSessionRepository)
