/*
 * Kotlin Function1 callback that, on receiving Unit, launches the AccountFragment's notification
 * permission launcher for the POST_NOTIFICATIONS runtime permission and returns Unit.
 */
package account.ui.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.account.ui.AccountFragment;

public final class NotificationPermissionLambda implements Function1 {
    public final AccountFragment fragment;

    public NotificationPermissionLambda(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit it = (Unit) obj;
        AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        // The lambda returns straight after launch, so it never sees whether the permission was
        // granted.
        fragment.getNotificationPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");

        return Unit.INSTANCE;
    }
}
