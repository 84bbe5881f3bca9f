/*
 * Applies a font scale to app preferences and then to the newspaper repository, returning a failed
 * Result on any exception.
 */
package app.usecase

import app.action.FontScaleActions
import app.repository.AppPreferenceRepository
import app.repository.NewspaperRepository

class SetFontScaleUseCase(
  private val appPreferenceRepository: AppPreferenceRepository,
  private val newspaperRepository: NewspaperRepository,
) : FontScaleActions {

  /**
   * If the preference write throws, the newspaper update is skipped. If the newspaper update
   * throws, the preference stays changed.
   */
  override suspend fun setFontScale(action: FontScaleActions.Action.SetFontScale): Result<Unit> = runCatching {
    appPreferenceRepository.setFontScale(action.fontScale)
    newspaperRepository.setFontScale(action.fontScale)
  }

}
