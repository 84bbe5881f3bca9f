package extras

import android.os.Bundle

/**
 * The extras of an intent as a map, key to value, for NavigationViewModel.handleDeepLink.
 */
fun Bundle.read(): Map<String, Any?> = keySet().associateWith { key -> @Suppress("DEPRECATION") get(key) }
