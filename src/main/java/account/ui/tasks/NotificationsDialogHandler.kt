/*
 * Shows a destructive notifications confirmation dialog when the received view state has
 * shouldShow set; otherwise nothing happens.
 */
package account.ui.tasks

import androidx.fragment.app.Fragment
import app.article.observers.FragmentLambdaFactory
import app.article.ViewState
import app.dialogs.DialogCancelAction
import app.ui.wiring.showDestructiveAlert
import nl.selsaren.pubble.account.ui.AccountFragment
import solidam.nedag.R

internal class NotificationsDialogHandler(private val fragment: Fragment) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        if (viewState.shouldShow) {
            // Although a plain Fragment is accepted, the action reference casts it to
            // AccountFragment, so passing any other fragment throws ClassCastException before the
            // dialog is built. The primary action is launchNotificationSettingsOSLevel on that
            // fragment. The cancel and primary-click hooks are built from the same fragment.
            showDestructiveAlert(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.notifications_destructive_dialog_title),
                body = fragment.getString(R.string.notifications_destructive_dialog_message),
                primaryButtonText = fragment.getString(R.string.notifications_destructive_dialog_action_button_text),
                secondaryButtonText = fragment.getString(R.string.notifications_destructive_dialog_cancel_button_text),
                action = (fragment as AccountFragment)::launchNotificationSettingsOSLevel,
                onCancel = DialogCancelAction(fragment),
                onPrimaryClick = FragmentLambdaFactory(fragment),
            )
        }
    }
}
