/*
 * Exposes the repository's publication list through PublicationsProvider, returning its Result
 * unchanged without extra wrapping.
 */
package app.usecase

import app.action.PublicationsProvider
import app.article.NewspaperPublication
import app.repository.NewspaperRepository

class NewspaperPublicationsUseCase(
    private val newspaperRepository: NewspaperRepository
): PublicationsProvider {
    override suspend fun fetchPublications(): Result<List<NewspaperPublication>> =
        newspaperRepository.getPublications()
}
