package usecase

import kotlinx.coroutines.flow.Flow

/** A stored start-up flag: Ready once onboarding is done. */
interface AppPreference {
    enum class Key { Ready }

    fun observe(key: Key): Flow<Boolean>
}
