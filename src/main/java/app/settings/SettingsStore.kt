/*
 * Declares the settings operations for saving and loading pages, render mode, the automatic
 * deletion strategy, offline mode and the cache. Most state is exposed as v0_2 properties, with
 * offline enabling also as an f_2 of Boolean. Changes go through the setters, most of which
 * suspend.
 */
package app.settings

import M8.f_2
import M8.v0_2
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode

interface SettingsStore {

    suspend fun savePage(pageIndex: Int): Any?

    val renderModeFlow: v0_2<*>

    val autoDeletionFlow: v0_2<*>

    suspend fun loadPages(): Any?

    suspend fun setRenderMode(mode: RenderMode)

    val cacheSizeFlow: v0_2<*>

    suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy): Any?

    suspend fun clearCache()

    val settingsFlow: v0_2<*>

    suspend fun getAutoDeletionStrategy(): AutoDeletionStrategy

    val offlineFlow: v0_2<*>

    fun applyRenderMode(mode: RenderMode)

    val isOfflineEnabled: f_2<Boolean>

    suspend fun getOfflineEnabled(): Boolean

    suspend fun enableOffline()

    val pageCountFlow: v0_2<*>
}
