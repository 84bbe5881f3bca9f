package app.usecase

import app.action.RegionPreferenceActions
import app.banners.AppConfigurationRepositoryImpl
import app.repository.AppPreferenceRepository

/**
 * Use case for persisting the selected region preference.
 *
 * The app configuration for the region is loaded first; the region is only
 * stored when that succeeds.
 *
 * @property appPreferenceRepository Repository handling the actual persistence of preferences
 */
class PersistRegionPreferenceUseCase(
    private val appPreferenceRepository: AppPreferenceRepository,
    private val appConfigurationRepository: AppConfigurationRepositoryImpl
) : RegionPreferenceActions {

    /**
     * Executes the use case to persist the region preference.
     *
     * @param action The persist region action containing the region to save
     * @return Result indicating success or failure of the persistence operation
     */
    override suspend operator fun invoke(action: RegionPreferenceActions.Action.SetRegion): Result<Unit> {
        val region = action.region

        // Load the app configuration for the region before storing it
        val result = appConfigurationRepository.getAppConfiguration(region)

        // On failure the previously stored region stays in place, so this path never stores a
        // region whose configuration failed to load.
        if (result.isSuccess)
            appPreferenceRepository.setRegion(region)

        // Drops the configuration value, so callers only learn of success or of the original
        // failure.
        return result.map { }
    }
}
