package domain

import app.article.ComponentMetaSettings
import kotlinx.coroutines.flow.Flow

/** The settings that shape how components show. */
interface MetaSettingsUseCase {
    operator fun invoke(request: Request): Flow<ComponentMetaSettings>

    sealed interface Request {
        data object Default : Request
    }
}
