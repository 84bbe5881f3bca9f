/*
 * Maps each consent state to a key=value string, using its own key for a CMP import or a TC
 * string. Null and cookie-permission states emit null, one emission per upstream value.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.FlowCollector

class ConsentStringFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<ConsentState?> {
    override suspend fun emit(value: ConsentState?) = when (value) {
        null -> null
        is ConsentState.CookiePermission -> null
        is ConsentState.CmpImport -> "cmpimport" + "=" + value.value
        is ConsentState.TcString -> "tcString" + "=" + value.value
    }.let { downstream.emit(it) }
}
