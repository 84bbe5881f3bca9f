package newspaper.repository

import kotlinx.coroutines.flow.StateFlow

/** Exposes whether the active network is metered. */
interface MeteredStateSource {

    /** `true` when the active network is metered, `false` otherwise. */
    fun getMeteredState(): StateFlow<Boolean>
}
