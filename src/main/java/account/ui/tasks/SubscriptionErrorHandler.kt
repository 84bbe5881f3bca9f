/*
 * When the view state asks to be shown, displays an error alert for a failed subscribe or
 * unsubscribe and then reports the error dialog screen to the view model.
 */
package account.ui.tasks

import account.ui.model.SubscriptionStatus
import app.article.ViewState
import app.hilt.fragments.PodcastFragmentActionLambda
import app.tracking.ScreenType
import app.ui.wiring.showErrorAlert
import nl.selsaren.pubble.account.ui.AccountFragment
import solidam.nedag.R

internal class SubscriptionErrorHandler(private val fragment: AccountFragment) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        if (viewState.shouldShow) {
            // content must be a SubscriptionStatus or null, or the cast throws. Null content still
            // shows the alert, with a null message.
            val message = when (viewState.content as SubscriptionStatus?) {
                SubscriptionStatus.SUBSCRIBE -> fragment.getString(R.string.subscribe_error)
                SubscriptionStatus.UNSUBSCRIBE -> fragment.getString(R.string.unsubscribe_error)
                null -> null
            }

            showErrorAlert(
                fragment.requireContext(),
                message,
                PodcastFragmentActionLambda(fragment),
            )

            // The screen is reported only on the shouldShow path and only after the alert has been
            // requested.
            fragment.getViewModel().showScreen(ScreenType.ErrorAlertDialog)
        }
    }
}
