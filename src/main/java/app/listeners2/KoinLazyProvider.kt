/*
 * Each call resolves an instance from Koin's root scope through the component's Koin context,
 * ignoring any narrower scope. Reaching scopeRegistry needs the internal-API opt-in.
 */
package app.listeners2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinLazyProvider(
    private val callbacks: ComponentCallbacks
) : () -> E1.h_2 {
    override fun invoke(): E1.h_2 = callbacks.getKoin().scopeRegistry.rootScope.get()
}
