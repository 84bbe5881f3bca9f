package app.usecase

import app.action.ActionHandler
import app.action.ObserveInsetsAction
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

class WindowInsetsListener(
  private val appPreferenceRepository: AppPreferenceRepository,
) : ActionHandler<ObserveInsetsAction.Params> {

  /**
   * Params are ignored; this only exposes the insets flow stored in app preferences.
   */
  override fun invoke(params: ObserveInsetsAction.Params): Flow<Any?> =
    appPreferenceRepository.observeInsets()
}
