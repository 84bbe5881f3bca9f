package app.consentsync

import update.AppUpdater

/**
 * Hands the stored consent to the consent targets, now and after every change. MainActivity
 * starts it through [AppUpdater.checkForUpdate].
 */
interface ConsentSyncer : AppUpdater {
    fun sync()
}
