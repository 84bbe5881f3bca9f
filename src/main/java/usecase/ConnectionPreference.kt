package usecase

import kotlinx.coroutines.flow.Flow

/** The stored connection setting: Online while offline mode is off. */
interface ConnectionPreference {
    enum class Key { Online }

    fun observe(key: Key): Flow<Boolean>
}
