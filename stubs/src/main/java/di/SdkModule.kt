// Stand-in for the Opt Out Advertising SDK's service locator (di.SdkModule), an SDK no registry serves.
package di

import java.util.concurrent.ConcurrentHashMap

/** The SDK's shared configuration and settings, kept in memory. */
object SdkModule {
    val configuration: MutableMap<String, String> = ConcurrentHashMap()

    val settings: MutableMap<String, String> = ConcurrentHashMap()
}
