package app.platform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide values the injection code reads statically.
 */
object AppPlatform {
    /**
     * The scope the web views' JS bridges hand their calls to; it lives as long as the process.
     */
    @JvmField
    val workScheduler: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The dispatcher the newspaper issues are fetched and mapped on.
     */
    @JvmField
    val executionContext: CoroutineDispatcher = Dispatchers.Default
}
