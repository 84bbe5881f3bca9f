/*
 * Wraps read-article deletion as a no-argument callback that launches the work in viewModelScope
 * and returns at once, so cancelling that scope also cancels the deletion.
 */
package account.ui.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.ui.AccountViewModel

internal class DeleteAllReadArticlesReference(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            DeleteAllReadArticlesCoroutine(viewModel)()
        }
    }
}
