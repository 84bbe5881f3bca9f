/*
 * Returns a coroutine block that stores, via userPreferencesRepository, the
 * ReadArticlesRetentionPeriod at periodIndex in its entries and ignores the result; an index out
 * of range throws when the block runs.
 */
package account.ui.tasks

import app.action.RetentionPreferenceActions
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.domain.model.ReadArticlesRetentionPeriod

fun UpdateReadArticlesRetentionSuspendAction(
    periodIndex: Int,
    viewModel: AccountViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.userPreferencesRepository.invoke(
        RetentionPreferenceActions.Action.SetPreference(
            retentionPeriod = ReadArticlesRetentionPeriod.entries[periodIndex]
        )
    )
}
