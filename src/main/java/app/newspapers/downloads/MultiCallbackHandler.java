/*
 * Bundles several unrelated callback interfaces in one class. Each method casts the shared target
 * to the type it needs, so an instance only works for the callback whose target type it was built
 * with. apply encodes a session event as JSON, logs it and returns its UTF-8 bytes. then reports
 * whether a crash report was enqueued and deletes its file on success. onSuccess and invoke
 * forward to the target, and onMenuItemClick opens the delete-confirmation dialog for the
 * downloads fragment.
 */
package app.newspapers.downloads;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.perf.config.RemoteConfigManager;

import cookiewall.CookieWallConfiguration;

import crashlytics.ReportCoordinator;
import crashlytics.ReportWithSessionId;

import dialog.AlertDialogBuilder;

import internal.Intrinsics;

import java.io.File;

import listeners.ListenerRegistry;

import logging.Logger;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import reflect.KProperty;

import sessionlog.SessionEventLogger;

import sessions.SessionEvent;
import sessions.SessionEvents;

import solidam.nedag.R;

import tasks.Continuation;
import tasks.OnSuccessListener;
import tasks.Task;

import text.Charsets;

import transport.EventTransformer;

public final class MultiCallbackHandler implements Toolbar.OnMenuItemClickListener, EventTransformer, CookieWallConfiguration.Callback, Continuation, ListenerRegistry.Event, OnSuccessListener {
    /**
     * Cast to a different type by each callback method, and a target of the wrong type fails with
     * a ClassCastException in that method.
     */
    public final Object target;

    public MultiCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override // transport.EventTransformer
    public Object apply(Object obj) {
        ((SessionEventLogger) this.target).getClass();
        String json = SessionEvents.SESSION_EVENT_ENCODER.encode((SessionEvent) obj);
        Intrinsics.checkNotNullExpressionValue("SessionEvents.SESSION_EVENT_ENCODER.encode(value)", json);
        Log.d("EventGDTLogger", "Session Event: ".concat(json));
        // Encoding explicitly as UTF-8 gives the same bytes regardless of the device's default
        // charset.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).getBytes(charset)", bytes);
        return bytes;
    }

    @Override // tasks.Continuation
    public Object then(Task task) {
        boolean success;
        ((ReportCoordinator) this.target).getClass();
        if (task.isSuccessful()) {
            ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            // A failed delete only logs a warning, and the result stays true because the report
            // itself was enqueued.
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            success = true;
        } else {
            // The task's exception is logged but not rethrown, so the continuation completes
            // normally with false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        return Boolean.valueOf(success);
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.w_2.c_2) obj).N(((com.google.android.exoplayer2.k_2.b_2) this.target).this$0.M);
    }

    @Override // tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Passes the target and the Boolean result straight to RemoteConfigManager's static
        // method, and a null result is passed on as null.
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        KProperty<Object>[] properties = DownloadsOverviewFragment.propertyDelegates;
        DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.target;
        Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
        // requireContext throws if the fragment is not attached to a context, so the dialog can
        // only be built while attached.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(downloadsOverviewFragment.requireContext());
        dialogBuilder.setMessage(R.string.confirm_issue_deletion);
        // Cancel has a null listener, so it only dismisses the dialog. Only the delete button
        // reaches DeleteConfirmListener.
        dialogBuilder.setPositiveButton(R.string.delete, new DeleteConfirmListener(downloadsOverviewFragment)).setNegativeButton(R.string.cancel, null).show();
        // Returns true for any menu item, marking the click handled without checking which item
        // was tapped.
        return true;
    }
}
