/*
 * Shows the push-registration result on the notifications button: the selected state follows the
 * flag, and the text switches between the on and off strings.
 */
package account.ui.tasks

import nl.selsaren.pubble.account.ui.AccountFragment
import solidam.nedag.R

internal class PushNotificationsHandler(private val fragment: AccountFragment) : Function1<Boolean, Unit> {
    override fun invoke(isSuccessfullyRegistered: Boolean) {
        fragment.accountBinding.buttonNotifications.apply {
            isSelected = isSuccessfullyRegistered

            text = when {
                isSuccessfullyRegistered -> fragment.getString(R.string.push_notifications_on)

                else -> fragment.getString(R.string.push_notifications_off)
            }
        }
    }
}
