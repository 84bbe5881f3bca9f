package app.action

import app.article.ConsentScreenState
import kotlinx.coroutines.flow.Flow

interface AppConfigurationAction {
    data object Params

    /** The cookie wall (consent modal) configuration of the stored app configuration. */
    operator fun invoke(params: Params): Flow<ConsentScreenState>
}
