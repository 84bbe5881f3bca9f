/*
 * Ignores its params and wraps the local data source's configuration stream in a
 * ConfigFlowCollector.
 */
package app.usecase

import app.action.AppConfigurationAction
import app.banners.AppConfigurationRepositoryImpl
import app.banners.ConfigFlowCollector

class AppConfigUseCase(
    private val appConfigurationRepository: AppConfigurationRepositoryImpl,
) : AppConfigurationAction {

    override fun invoke(params: AppConfigurationAction.Params) =
        ConfigFlowCollector(appConfigurationRepository.localDataSource.observeConfiguration())
}
