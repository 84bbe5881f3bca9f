/*
 * Serves the content use case by returning the repository's deletion-strategy flow.
 */
package app.content

import app.repository.NewspaperRepository
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import usecase.ContentUseCase

/** The stored auto-deletion strategy of downloaded editions. */
class ContentApiClient(private val newspaperRepository: NewspaperRepository) : ContentUseCase {
    /**
     * The params are not read; the result is whatever the repository's flow emits.
     */
    override fun invoke(params: ContentUseCase.Params): Flow<AutoDeletionStrategy> = newspaperRepository.observeDeletionStrategy()
}
