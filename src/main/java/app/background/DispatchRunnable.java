/*
 * Runs one deferred action chosen by kind, casting target to the type that action needs. Kind 0
 * invokes a callback. Kind 1 calls h() on a FirebaseMessaging instance when f.b() returns true.
 * Every other kind records start-up timing metrics on an AppStartTrace, and does so only once per
 * trace. A target whose type does not match its kind fails with ClassCastException when run() is
 * called.
 */
package app.background;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import functions.Function0;
import intrinsics.Intrinsics;
import timing.Timer;

// Runs one of several deferred tasks, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values other than 0 and 1, such as 2 or 7, all take the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Function0 callback = (Function0) this.target;
                Intrinsics.checkNotNullParameter("$callback", callback);
                callback.invoke();
                return;
            }
            case 1: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                if (messaging.f.b()) {
                    messaging.h();
                    return;
                }
                return;
            }
            default: {
                AppStartTrace trace = (AppStartTrace) this.target;
                // P works as a run-once marker. The first run sets it to a new Timer, so a second
                // run on the same trace finds it non-null and returns without adding metrics.
                if (trace.P == null) {
                    trace.c.getClass();
                    trace.P = new Timer();
                    TraceMetric.Builder onDrawBuilder = TraceMetric.newBuilder();
                    onDrawBuilder.n("_experiment_onDrawFoQ");
                    onDrawBuilder.k(trace.e().micros);
                    // The duration runs from e() to the Timer just stored in P, so P must be
                    // assigned before this line.
                    onDrawBuilder.l(trace.e().durationMicrosUntil(trace.P));
                    TraceMetric onDrawMetric = onDrawBuilder.b();
                    TraceMetric.Builder traceBuilder = trace.e;
                    traceBuilder.i(onDrawMetric);
                    // The class-load sub-metric is added only when h is set.
                    if (trace.h != null) {
                        TraceMetric.Builder classLoadBuilder = TraceMetric.newBuilder();
                        classLoadBuilder.n("_experiment_procStart_to_classLoad");
                        classLoadBuilder.k(trace.e().micros);
                        classLoadBuilder.l(trace.e().durationMicrosUntil(trace.a()));
                        traceBuilder.i(classLoadBuilder.b());
                    }
                    String foreground = trace.U ? "true" : "false";
                    // d() is called before each direct change to the message held in b: the
                    // attribute put here and the session add below.
                    traceBuilder.d();
                    ((TraceMetric) traceBuilder.b).getMutableCustomAttributesMap().put("systemDeterminedForeground", foreground);
                    traceBuilder.j(trace.S, "onDrawCount");
                    PerfSession perfSession = trace.Q.a();
                    traceBuilder.d();
                    ((TraceMetric) traceBuilder.b).addPerfSessions(perfSession);
                    trace.g(traceBuilder);
                    return;
                }
                return;
            }
        }
    }
}
