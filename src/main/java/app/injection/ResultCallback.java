/*
 * One object serving several listener interfaces, each casting target to the type its method
 * needs: a RemoteConfigManager for failures, a PlaybackEvent for listener-set events and an Intent
 * for task completion. An instance works only through the method that matches its target; other
 * calls fail with ClassCastException.
 */
package app.injection;

import android.content.Intent;

import com.google.firebase.perf.config.RemoteConfigManager;

import events.EventSource;

import intents.IntentTracker;

import listeners.ListenerSet;

import playback.PlaybackEvent;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.Task;

public final class ResultCallback implements EventSource.Listener, ListenerSet.Event, OnCompleteListener, OnFailureListener {
    public final Object target;

    public ResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, exception);
    }

	@Override
	public void invoke(Object result) {
		((com.google.android.exoplayer2.w_2.c_2) result).p((PlaybackEvent) target);
	}

	@Override
	public void onComplete(Task result) {
        // The task result is ignored; only the stored intent is passed on.
        IntentTracker.complete((Intent) target);
	}
}
