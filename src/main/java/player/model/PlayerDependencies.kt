/*
 * Supplies the coroutine scope and media session repository that the player code needs.
 */
package player.model

import app.session.MediaSessionRepository
import kotlinx.coroutines.CoroutineScope

interface PlayerDependencies {

    val scope: CoroutineScope
    val mediaSessionRepository: MediaSessionRepository
}
