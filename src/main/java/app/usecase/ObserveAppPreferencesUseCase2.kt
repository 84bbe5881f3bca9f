/*
 * Exposes the preference repository's preference stream unchanged. Params are ignored, and the
 * element type stays Any?.
 */
package app.usecase

import app.action.ObserveAppPreferencesAction
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

class ObserveAppPreferencesUseCase2(
  private val appPreferenceRepository: AppPreferenceRepository
) : ObserveAppPreferencesAction {

  override fun invoke(params: ObserveAppPreferencesAction.Params): Flow<Any?> =
    appPreferenceRepository.observePreferences()
}
