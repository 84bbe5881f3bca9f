package app.usecase

import app.action.RetentionPreferenceActions
import app.repository.AppPreferenceRepository
import app.repository.ContentStore

/**
 * Use case for persisting the retention period preference for read articles.
 *
 * The period is first applied to the read articles; the preference is only
 * stored when that succeeds.
 */
class PersistReadArticlesRetentionPeriodPreferenceUseCase(
    private val readArticlesRepository: ContentStore,
    private val appPreferenceRepository: AppPreferenceRepository
) : RetentionPreferenceActions {

    override suspend operator fun invoke(action: RetentionPreferenceActions.Action.SetPreference): Result<Boolean> {
        // The period is applied to the read articles first, so a failed apply never stores a
        // period they do not match.
        val result = readArticlesRepository.putRetentionPeriod(action.retentionPeriod)

        // On failure the stored preference keeps its previous value; the caller still receives the
        // apply result.
        if (result.isSuccess)
            appPreferenceRepository.setReadArticlesRetentionPeriod(action.retentionPeriod)

        return result
    }
}
