package app.usecase

import app.action.SessionManager
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

class ObserveSavedArticlesUseCase(
  private val appPreferenceRepository: AppPreferenceRepository
) : SessionManager {

  /**
   * Despite the class name, this emits the offline-mode setting; params are ignored.
   */
  override fun invoke(params: SessionManager.Params): Flow<Any?> =
    appPreferenceRepository.observeOfflineModeEnabled()
}
