/*
 * Keeps a holder's started flag in step with a lifecycle: set on ON_START, cleared on ON_STOP.
 * Other events, such as ON_PAUSE or ON_RESUME, leave it unchanged.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final StartedStateHolder owner;

    public StartStopObserver(StartedStateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StartedStateHolder stateHolder = this.owner;
        if (event == Lifecycle.Event.ON_START) {
            stateHolder.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            stateHolder.started = false;
        }
    }
}
