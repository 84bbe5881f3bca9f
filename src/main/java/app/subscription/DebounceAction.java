/*
 * Debounces events into a coroutine. The first event launches a DebounceCoroutine carrying the
 * action, the event, the delay and the shared job reference. While that job is stored in
 * debounceJob.element, later events launch nothing.
 */
package app.subscription;

import scopes.ObserverScope;

import androidx.lifecycle.E_2;

import core.Unit;

import coroutines.CoroutineLauncher;

import functions.Function1;

import intrinsics.Intrinsics;
import intrinsics.ObjectRef;

public final class DebounceAction implements Function1 {
    public final ObjectRef debounceJob;
    public final ObserverScope scope;
    public final Function1 action;
    public final long delayMillis;

    public DebounceAction(ObjectRef debounceJob, E_2 scope, Function1 action, long delayMillis) {
        this.debounceJob = debounceJob;
        this.scope = scope;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    // Starts a delayed job for the event unless one is already pending.
    @Override
    public final Object invoke(Object event) {
        ObjectRef debounceJob = this.debounceJob;
        Intrinsics.f("$debounceJob", debounceJob);
        ObserverScope scope = this.scope;
        Intrinsics.f("$this_debounce", scope);
        Function1 action = this.action;
        Intrinsics.f("$action", action);
        // Events arriving while a job is pending are dropped, and their values never reach the
        // action.
        if (debounceJob.element == null) {
            debounceJob.element = CoroutineLauncher.launch(scope, null, null, new DebounceCoroutine(action, event, this.delayMillis, debounceJob, null), 3);
        }
        return Unit.INSTANCE;
    }
}
