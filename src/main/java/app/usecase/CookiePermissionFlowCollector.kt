/*
 * Turns each consent state into an optional header pair. Only a cookie-permission state yields the
 * cookie-permissions name with its value; null and every other state emit null.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.FlowCollector

class CookiePermissionFlowCollector(private val downstream: FlowCollector<Pair<String, String>?>) : FlowCollector<ConsentState?> {
    override suspend fun emit(value: ConsentState?) = when (value) {
        null -> null
        is ConsentState.CookiePermission -> Pair("cookie-permissions", value.value)
        is ConsentState.CmpImport -> null
        is ConsentState.TcString -> null
    }.let { downstream.emit(it) }
}
