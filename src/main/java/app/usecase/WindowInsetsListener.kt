package app.usecase

import app.action.ObserveInsetsAction
import app.article.RetentionPeriod
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

class WindowInsetsListener(
  private val appPreferenceRepository: AppPreferenceRepository,
) : ObserveInsetsAction {

  /**
   * Params are ignored; this only exposes the retention period stored in app preferences.
   */
  override fun invoke(params: ObserveInsetsAction.Params): Flow<RetentionPeriod> =
    appPreferenceRepository.observeReadArticlesRetentionPeriod()
}
