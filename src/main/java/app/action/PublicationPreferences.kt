/*
 * Exposes the stored choice as a Flow of nullable NewspaperPublication; Default is the only
 * Request.
 */
package app.action

import app.article.NewspaperPublication
import kotlinx.coroutines.flow.Flow

/** The stored publication choice. */
interface PublicationPreferences {
    sealed class Request {
        data object Default : Request()
    }

    fun observe(request: Request): Flow<NewspaperPublication?>
}
