/*
 * Returns the repository's newspaper categories unchanged, as the NewspaperCategoriesAction
 * implementation.
 */
package app.usecase

import app.action.NewspaperCategoriesAction
import app.repository.NewspaperRepository

class GetNewspaperCategoriesUseCase(
    private val newspaperRepository: NewspaperRepository
) : NewspaperCategoriesAction {

    override suspend operator fun invoke() = newspaperRepository.getCategories()

}
