/*
 * Returns a coroutine block that sends a Subscribe action for the newsletter id to the view
 * model's sectionsRepository; a failed result posts a failed Subscribe ActionState, and a
 * successful one changes no state.
 */
package account.ui.tasks

import account.ui.model.NewsletterAction
import app.state.ActionState
import app.usecase.UpdateNewsletterSubscriptionUseCase
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel

fun SubscribeNewsletterSuspendAction(
    viewModel: AccountViewModel,
    newsletterId: Int
): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.sectionsRepository(UpdateNewsletterSubscriptionUseCase.Action.Subscribe(newsletterId))
    if (result.exceptionOrNull() != null) {
        viewModel.accountSectionsState.value =
            ActionState(NewsletterAction.Subscribe, failed = true)
    }
}
