package app.newspapers.downloads

import android.content.Intent
import android.os.Build
import app.callbacks.NewspaperAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.account.ui.AccountFragment

// Bound function reference; [id] selects which target method is invoked.
class NotificationSettingsAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        when (id) {
            // Id 0 reloads the adapter (its refresh()); any other id opens the system notification
            // settings for this app.
            0 -> (this.boundReceiver as NewspaperAdapter).refresh()
            else -> {
                val fragment = this.boundReceiver as AccountFragment
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // API 26 and later read the package from the provider extra; older releases expect
                // the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().packageName)
                } else {
                    intent.putExtra("app_package", fragment.requireContext().packageName)
                    intent.putExtra("app_uid", fragment.requireContext().applicationInfo.uid)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
