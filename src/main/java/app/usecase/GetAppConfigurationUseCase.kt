/*
 * Supplies a flow of topic-selection lists built only from the repository's locally observed
 * configuration. The params argument is never read, so every call builds the same kind of flow.
 */
package app.usecase

import app.action.GetAppConfigurationAction
import app.banners.AppConfigurationRepositoryImpl
import app.banners.RegionFlowFactory
import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow

class GetAppConfigurationUseCase(
  private val appConfigurationRepository: AppConfigurationRepositoryImpl
) : GetAppConfigurationAction {

  // Wraps the locally stored configuration in the repository's mapping flow.
  override fun invoke(params: GetAppConfigurationAction.Params): Flow<List<TopicSelection>> =
    RegionFlowFactory(appConfigurationRepository.localDataSource.observeConfiguration(), 0)
}
