package account.ui.tasks

import app.usecase.PersistDeletionStrategy
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.pubble.account.ui.AccountViewModel

/**
 * strategyIndex is a position in AutoDeletionStrategy declaration order; an index outside 0 until
 * entries.size throws.
 */
fun UpdateAutoDeletionStrategySuspendAction(
    strategyIndex: Int,
    viewModel: AccountViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.accountRepository.invoke(
        PersistDeletionStrategy.Action.SetDeletionStrategy(
            AutoDeletionStrategy.entries[strategyIndex]
        )
    )
}
