/*
 * Emits the single highest-priority component for the requested widgets, slot and issue, and
 * queries the components repository again each time the offline-mode preference emits.
 */
package app.usecase

import app.action.LoadComponentsAction
import app.repository.AppPreferenceRepository
import app.repository.ComponentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import solidam.nedag.BuildConfig

class LoadComponentsUseCase(
  private val componentsRepository: ComponentsRepository,
  private val appPreferenceRepository: AppPreferenceRepository,
) : LoadComponentsAction {

  /**
   * flatMapLatest cancels the previous repository flow on each offline-mode change. maxByOrNull
   * emits null for an empty list and keeps the first of tied maxima, so priorities 2, 5, 5 yield
   * the first 5.
   */
  override fun invoke(params: LoadComponentsAction.Params): Flow<Any?> =
    appPreferenceRepository.observeOfflineModeEnabled().flatMapLatest { offlineModeEnabled ->
      componentsRepository.observeComponents(
        widgetIds = params.ids,
        offlineModeEnabled = offlineModeEnabled,
        slot = params.slot,
        issueId = params.issueId,
        programPlacement = BuildConfig.PROGRAM_PLACEMENT,
      ).map { components -> components.maxByOrNull { it.priority } }
    }
}
