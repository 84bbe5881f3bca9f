/*
 * Supplies an application-wide CoroutineScope under a string qualifier, running on AppConfig's
 * default dispatcher.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val ConfigFlowDefinition: Module.() -> Unit = {
    single(named("nl_selsaren_newspaperreader_di_APP_SCOPE")) {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
        // children.
        CoroutineScope(get<AppConfig>().defaultDispatcher + SupervisorJob())
    }
}
