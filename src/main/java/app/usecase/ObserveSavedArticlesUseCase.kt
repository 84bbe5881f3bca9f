package app.usecase

import app.action.SessionManager
import app.repository.AppPreferenceRepository
import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow

class ObserveSavedArticlesUseCase(
  private val appPreferenceRepository: AppPreferenceRepository
) : SessionManager {

  /**
   * Despite the class name, this emits the selected region (AppComponent's id 17, the region
   * preference); params are ignored.
   */
  override fun invoke(params: SessionManager.Params): Flow<TopicSelection?> =
    appPreferenceRepository.observeSelectedRegion()
}
