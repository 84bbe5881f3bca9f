/*
 * Reads the selected region once and asks the configuration repository for that region's
 * configuration, returning its Result as is.
 */
package app.usecase

import app.action.SourceLocationActions
import app.article.AppConfiguration
import app.repository.AppConfigurationRepository
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.first
import usecases.RefreshAppConfigurationUseCase

/** Fetches the app configuration again for the selected region; offline, the stored one. */
class CoreDependencies(
    private val appConfigurationRepository: AppConfigurationRepository,
    private val appPreferenceRepository: AppPreferenceRepository,
) : RefreshAppConfigurationUseCase, SourceLocationActions {
    /**
     * first() suspends until the region flow emits, then stops collecting, so a later region
     * change does not refetch.
     */
    override suspend fun invoke(): Result<AppConfiguration> =
        appConfigurationRepository.getAppConfiguration(appPreferenceRepository.observeSelectedRegion().first())
}
