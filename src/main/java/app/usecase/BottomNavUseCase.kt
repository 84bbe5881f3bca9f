package app.usecase

import app.article.BottomMenuItem
import app.repository.MenuRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BottomNavUseCase(private val menuRepository: MenuRepository) : GetMenuItemsUseCase {
    /** Reads the menu once; a failed read ends the flow with its exception. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: GetMenuItemsUseCase.Params): Flow<List<BottomMenuItem>> = flow {
        BottomMenuCollector(this as FlowCollector<Any?>).emit(menuRepository.getMenuItems().getOrThrow())
    }
}
