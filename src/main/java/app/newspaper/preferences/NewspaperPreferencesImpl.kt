/*
 * Keeps the newspaper reader's settings in SharedPreferences and exposes them as suspend getters,
 * setters and Flows. Each observable setting pairs a MutableSharedFlow with an onStart read of the
 * stored value, so a collector first gets what is on disk and then each value a setter emits.
 * Setters write with commit() on ioDispatcher and emit only afterwards, so anything that re-reads
 * after an emission sees the new value. The frames-contour flag has no flow and is read on demand.
 */
package app.newspaper.preferences

import android.content.SharedPreferences
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode

class NewspaperPreferencesImpl(
    private val sharedPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher
) : SettingsStore {

    private var selectedRenderMode: RenderMode? = null

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * with no collectors the value is dropped; the onStart read covers collectors that arrive
     * later.
     */
    private val autoDeletionStrategySource = MutableSharedFlow<AutoDeletionStrategy>()
    /**
     * onStart runs again for each collection, so every collector begins with the value stored at
     * that moment, not one cached when the flow was built.
     */
    override val autoDeletionStrategy: Flow<AutoDeletionStrategy> = autoDeletionStrategySource.onStart {
        emit(getAutoDeletionStrategy())
    }

    override suspend fun getAutoDeletionStrategy(): AutoDeletionStrategy = withContext(ioDispatcher) {
        // Throws exception if invalid key
        with(sharedPreferences) {
            // A missing entry yields the default's name, so the non-null assertion below holds for
            // a fresh install.
            val key = getString(PREF_AUTO_DELETION_STRATEGY, AutoDeletionStrategy.default.name)
            AutoDeletionStrategy.valueOf(key!!)
        }
    }

    override suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy) {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                putString(PREF_AUTO_DELETION_STRATEGY, strategy.name)
                // commit() writes synchronously, so the new value is persisted before collectors
                // are notified.
                commit()
            }
            autoDeletionStrategySource.emit(strategy)
        }
    }

    private val fontScaleSource = MutableSharedFlow<Int>()
    override val fontScale: Flow<Int> = fontScaleSource.onStart {
        emit(readFontScale())
    }

    private suspend fun readFontScale(): Int = withContext(ioDispatcher) {
        // Returns 100 when never set; the value is stored exactly as passed to setFontScale, with
        // no range applied here.
        sharedPreferences.getInt("preference_font_scale", 100)
    }

    override suspend fun setFontScale(scale: Int) {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                putInt("preference_font_scale", scale)
                commit()
            }
            fontScaleSource.emit(scale)
        }
    }

    /**
     * The shared flow is created inline and kept nowhere else, so nothing in this class emits to
     * it; collectors receive only the onStart read.
     */
    override val areNavigationButtonsEnabled: Flow<Boolean> = MutableSharedFlow<Boolean>().onStart {
        emit(readNavigationButtonsEnabled())
    }

    private suspend fun readNavigationButtonsEnabled(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getBoolean("preference_navigation_buttons_enabled", true)
    }

    override val isFullscreenOptionEnabled: Flow<Boolean> = MutableSharedFlow<Boolean>().onStart {
        emit(readFullscreenOptionEnabled())
    }

    private suspend fun readFullscreenOptionEnabled(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getBoolean("preference_fullscreen_option_enabled", false)
    }

    private val currentRenderModeSource = MutableSharedFlow<RenderMode>()
    override val currentRenderMode: Flow<RenderMode> = currentRenderModeSource.onStart {
        emit(readCurrentRenderMode())
    }

    private suspend fun readCurrentRenderMode(): RenderMode = withContext(ioDispatcher) {
        // Falls back to DEFAULT_RENDER_MODE (Paper) when absent; a stored name matching no
        // RenderMode constant makes valueOf throw IllegalArgumentException.
        val name = sharedPreferences.getString(PREF_RENDER_MODE_CURRENT, DEFAULT_RENDER_MODE.name)
        RenderMode.valueOf(name!!)
    }

    override suspend fun setCurrentRenderMode(mode: RenderMode) {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                putString(PREF_RENDER_MODE_CURRENT, mode.name)
                commit()
            }
            currentRenderModeSource.emit(mode)
        }
    }

    /**
     * Holds the mode in memory only: nothing is written to preferences and currentRenderMode does
     * not emit it.
     */
    override fun selectRenderMode(mode: RenderMode) {
        selectedRenderMode = mode
    }

    private val renderModePickerPresentedSource = MutableSharedFlow<Boolean>()
    override val isRenderModePickerPresented: Flow<Boolean> = renderModePickerPresentedSource.onStart {
        emit(readRenderModePickerPresented())
    }

    private suspend fun readRenderModePickerPresented(): Boolean = withContext(ioDispatcher) {
        // The flag is stored as an Int, so only 1 reads as true; a missing entry (0) or any other
        // number reads false.
        sharedPreferences.getInt(PREF_RENDER_MODE_PRESENTED, 0) == 1
    }

    /**
     * One-way: it writes 1 and emits true, and nothing in this class sets the flag back.
     */
    override suspend fun setRenderModePickerPresented() {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                putInt(PREF_RENDER_MODE_PRESENTED, 1)
                commit()
            }
            renderModePickerPresentedSource.emit(true)
        }
    }

    private val renderModeTooltipPresentedSource = MutableSharedFlow<Boolean>()
    override val isRenderModeTooltipPresented: Flow<Boolean> = renderModeTooltipPresentedSource.onStart {
        emit(readRenderModeTooltipPresented())
    }

    private suspend fun readRenderModeTooltipPresented(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getInt(PREF_RENDER_MODE_TOOLTIP_PRESENTED, 0) == 1
    }

    override suspend fun setRenderModeTooltipPresented() {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                putInt(PREF_RENDER_MODE_TOOLTIP_PRESENTED, 1)
                commit()
            }
            renderModeTooltipPresentedSource.emit(true)
        }
    }

    /**
     * Read fresh on each call from preferences, defaulting to false when never toggled.
     */
    override suspend fun areFramesContourEnabled(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getBoolean(PREF_FRAMES_VISIBLE, false)
    }

    override suspend fun toggleFramesContour() {
        withContext(ioDispatcher) {
            with(sharedPreferences.edit()) {
                // Reads the current value (false if absent) and writes its negation, so the first
                // call stores true and a second call restores false.
                putBoolean(PREF_FRAMES_VISIBLE, !sharedPreferences.getBoolean(PREF_FRAMES_VISIBLE, false))
                commit()
            }
        }
    }

    companion object {
        /**
         * Used both as the fallback name when reading and as the mode reported before any mode is
         * set.
         */
        private val DEFAULT_RENDER_MODE = RenderMode.Paper

        private const val PREF_AUTO_DELETION_STRATEGY = "preference_auto_deletion_strategy"
        private const val PREF_RENDER_MODE_CURRENT = "render_current_mode"
        private const val PREF_RENDER_MODE_PRESENTED = "render_mode_presented"
        private const val PREF_RENDER_MODE_TOOLTIP_PRESENTED = "render_mode_tooltip_presented"
        private const val PREF_FRAMES_VISIBLE = "preference_frame_visible"
    }
}
