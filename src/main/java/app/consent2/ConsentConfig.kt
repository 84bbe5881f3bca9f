/*
 * Bundles the consent settings, manager, store and app id; executor and resultHandler are not
 * constructor parameters but are read from BackgroundExecutor and MainThreadHandler when the
 * object is built.
 */
package app.consent2

import android.os.Handler
import app.manager.ConsentManager
import app.settings.ConsentSettings
import app.store.ElleTec
import app.threading.BackgroundExecutor
import app.threading.MainThreadHandler
import java.util.concurrent.Executor

//wrapper around config parameters
class ConsentConfig(
    val config: ConsentSettings,
    val consentManager: ConsentManager,
    val elleTec: ElleTec,
    val appId: String
) {
    val executor: Executor = BackgroundExecutor.executor
    val resultHandler: Handler = MainThreadHandler.handler
}
