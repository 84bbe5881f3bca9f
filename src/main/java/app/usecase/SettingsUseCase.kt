package app.usecase

import app.action.SettingsAction
import app.repository.ArticleRepository

class SettingsUseCase(
    private val settingsRepository: ArticleRepository
) : SettingsAction {

    /**
     * Returns the repository's newsletters result as is, with no mapping or caching.
     */
    override suspend operator fun invoke() = settingsRepository.getNewsletters()

}
