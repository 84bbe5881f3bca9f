package app.usecase

import app.article.BottomMenuItem
import app.repository.MenuRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BottomNavUseCase(private val menuRepository: MenuRepository) : GetMenuItemsUseCase {
    /** Follows the stored menu, so the one the bootstrap fetches on a first start shows at once. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: GetMenuItemsUseCase.Params): Flow<List<BottomMenuItem>> = flow {
        menuRepository.observeMenuItems().collect(BottomMenuCollector(this as FlowCollector<Any?>))
    }
}
