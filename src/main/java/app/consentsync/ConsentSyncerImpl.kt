/*
 * Keeps one collector on the consent repository in the given scope and passes each distinct
 * consent to every target in turn. All three update hooks simply start that collector.
 */
package app.consentsync

import android.app.Activity
import app.consenttargets.ConsentTarget
import app.usecase.ConsentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ConsentSyncerImpl(
    private val targets: Set<ConsentTarget>,
    private val consentRepository: ConsentRepository,
    private val scope: CoroutineScope,
) : ConsentSyncer {
    private var job: Job? = null

    override suspend fun checkForUpdate(activity: Activity) = sync()

    override fun start() = sync()

    override fun handleConsentFailure() = sync()

    /**
     * Runs once in the app scope, so it outlives the activity that started it.
     */
    override fun sync() {
        // While a collector is running, further calls do nothing; once it has ended, the next call
        // starts a new one.
        if (job?.isActive == true) return
        job = scope.launch {
            consentRepository.observeConsent().distinctUntilChanged().collect { consent ->
                targets.forEach { it.apply(consent) }
            }
        }
    }
}
