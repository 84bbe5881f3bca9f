/*
 * Returns a coroutine block that persists, through accountRepository, the AutoDeletionStrategy at
 * strategyIndex in its entries and ignores the result; an index outside entries throws when the
 * block runs.
 */
package account.ui.tasks

import nl.selsaren.pubble.domain.usecase.PersistDeletionStrategyUseCase
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.pubble.account.ui.AccountViewModel

fun UpdateAutoDeletionStrategySuspendAction(
    strategyIndex: Int,
    viewModel: AccountViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.accountRepository.invoke(
        PersistDeletionStrategyUseCase.Params.SetStrategy(
            AutoDeletionStrategy.entries[strategyIndex]
        )
    )
}
