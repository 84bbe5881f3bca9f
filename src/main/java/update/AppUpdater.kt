package update

import android.app.Activity

/**
 * The check MainActivity starts once it is created. The activity component hands it the
 * ConsentSyncer (AppComponent id 40), which is this type.
 */
interface AppUpdater {
    suspend fun checkForUpdate(activity: Activity)

    /** The consent prompt is done (its modal reports completion): the consent reaches its targets. */
    fun start()

    /** The consent prompt failed: the targets keep following the consent stored so far. */
    fun handleConsentFailure()
}
