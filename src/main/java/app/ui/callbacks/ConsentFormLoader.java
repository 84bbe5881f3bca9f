/*
 * Drives the consent flow for an activity when c is invoked. It wraps the completion and failure
 * callbacks in a ConsentResultHandler, then takes one of two paths chosen by showPrivacyOptions.
 * With the flag set, it shows the privacy options form or posts a result through K_2.a, and may
 * start a retry of the consent info request. Without the flag, it reports completion at once when
 * consent_status is 1 or 3, and otherwise builds and loads a consent form through the d4 object
 * graph. Both paths return c7.r_2.a.
 */
package app.ui.callbacks;

import G3.v_2;

import android.util.Log;

import app.article.observers.ActionRunner;

import com.google.android.gms.internal.ads.Jv;
import com.google.android.gms.internal.ads.NL;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.uB;
import com.google.android.gms.internal.consent_sdk.zzg;

import d4.K_2;
import d4.b0_2;
import d4.c0_2;
import d4.e0_2;
import d4.f0_2;
import d4.j0;
import d4.l0_2;
import d4.q_2;
import d4.r_2;
import d4.s_2;
import d4.z_2;

public final class ConsentFormLoader implements p7.a_2 {
    public final boolean showPrivacyOptions;
    public final e.j_2 activity;
    public final p7.a_2 onCompleted;
    public final p7.l_2 onUpdateFailed;

    public ConsentFormLoader(boolean showPrivacyOptions, e.j_2 activity, ActionRunner onCompleted, ActionDispatcher onUpdateFailed) {
        this.showPrivacyOptions = showPrivacyOptions;
        this.activity = activity;
        this.onCompleted = onCompleted;
        this.onUpdateFailed = onUpdateFailed;
    }

    @Override
    public final Object c() {
        e.j_2 componentActivity = this.activity;
        q7.k_2.f("$activity", componentActivity);
        p7.l_2 function1 = this.onUpdateFailed;
        q7.k_2.f("$onUpdateFailed", function1);
        ConsentResultHandler consentResultHandler = new ConsentResultHandler((ActionRunner) this.onCompleted, (ActionDispatcher) function1);
        boolean showPrivacyOptions = this.showPrivacyOptions;
        // The value 1 serves as the requirement status when consent info was never updated and as
        // the non-zero result of the consent_status test below.
        int fallbackStatus = 1;
        if (showPrivacyOptions) {
            // Show the privacy options form
            FormLoadCallback formLoadCallback = new FormLoadCallback(consentResultHandler);
            r_2 consentManager = d4.a_2.a(componentActivity).c();
            consentManager.getClass();
            K_2.a();
            f0_2 consentInfo = d4.a_2.a(componentActivity).b();
            // With no consent info, a q_2 is posted to the callback instead of a form.
            if (consentInfo == null) {
                K_2.a.post(new q_2(formLoadCallback));
            } else if (consentInfo.c.c.get() != null || (!consentInfo.b() ? 1
                    : E1.d_2.f(consentInfo.a.b.getString("privacy_options_requirement_status", "UNKNOWN"))) == 2) {
                // Status 2 posts a Jv instead, so the form is shown only when c.c is set and the
                // status is not 2.
                if ((consentInfo.b() ? E1.d_2.f(consentInfo.a.b.getString("privacy_options_requirement_status", "UNKNOWN")) : fallbackStatus) == 2) {
                    K_2.a.post(new Jv(2, formLoadCallback));
                } else {
                    e5.a_2 consentForm = (e5.a_2) consentManager.d.get();
                    // With no form held in d, an I3.g_2 is posted; otherwise the form is shown and
                    // tl is queued on consentManager.b.
                    if (consentForm == null) {
                        K_2.a.post(new I3.g_2(5, formLoadCallback));
                    } else {
                        consentForm.a(componentActivity, formLoadCallback);
                        tl reloadTask = new tl(3, consentManager);
                        consentManager.b.execute(reloadTask);
                    }
                }
            } else {
                // S3.c_2 is posted before the retry decision, so the callback receives it whether
                // or not a retry starts.
                K_2.a.post(new S3.c_2(8, formLoadCallback));
                if (consentInfo.b()) {
                    boolean retryInProgress;
                    // g is read while holding the lock e, so a retry started on another thread is
                    // seen here.
                    synchronized (consentInfo.e) {
                        retryInProgress = consentInfo.g;
                    }
                    if (!retryInProgress) {
                        // a(true) runs before the request is queued, and the early return after
                        // queuing skips the warning.
                        consentInfo.a(true);
                        e5.d_2 requestParameters = consentInfo.h;
                        K4.o_2 successListener = new K4.o_2(consentInfo);
                        e0_2 failureListener = new e0_2(consentInfo);
                        l0_2 requester = consentInfo.b;
                        requester.getClass();
                        j0 retryTask = new j0(requester, componentActivity, requestParameters, successListener, failureListener);
                        requester.c.execute(retryTask);
                        return c7.r_2.a;
                    }
                }
                // Reached when the info was never updated or a retry is already running.
                Log.w("UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.b()
                        + ", retryRequestIsInProgress=" + consentInfo.c());
            }
        } else {
            // Load and show the consent form unless consent is already settled
            FormRetryCallback formRetryCallback = new FormRetryCallback(consentResultHandler);
            f0_2 consentInfo2 = d4.a_2.a(componentActivity).b();
            int status;
            // Without an update the status is 0, which never counts as settled.
            if (!consentInfo2.b()) {
                status = 0;
            } else {
                status = consentInfo2.a.b.getInt("consent_status", 0);
            }
            // Status 1 or 3 skips the form and reports a null error, which ConsentResultHandler
            // treats as completion; status 2, for example, goes on to load the form.
            if ((status != 1 && status != 3 ? 0 : fallbackStatus) != 0) {
                formRetryCallback.a(null);
            } else {
                r_2 consentManager2 = d4.a_2.a(componentActivity).c();
                K_2.a();
                NL nL = new NL(componentActivity, formRetryCallback);
                Vt vt = new Vt(formRetryCallback);
                consentManager2.getClass();
                K_2.a();
                s_2 consentForm2 = (s_2) consentManager2.c.get();
                // With no form held in c, vt receives a zzg error with code 3 at once.
                if (consentForm2 == null) {
                    vt.c(new zzg(3, "No available form can be built.").a());
                } else {
                    d4.g_2 component = (d4.g_2) consentManager2.a.a_6();
                    component.getClass();
                    d4.f_2 graph = component.a;
                    v_2 source = graph.c;
                    b0_2 formProvider = b0_2.b(new A7.d_2(7, source));
                    v_2 formSource = new v_2(consentForm2);
                    uB holder = new uB();
                    v_2 source2 = graph.c;
                    b0_2 dependency = graph.d;
                    z_2 loader = new z_2(source2, formProvider, graph.g, graph.h, holder, dependency);
                    d4.v_2 loaderProvider = new d4.v_2(formProvider, loader);
                    b0_2 requestProvider = b0_2.b(new d4.n_2(source2, graph.e, formProvider, dependency, formSource, loaderProvider));
                    // holder starts empty and may be filled only once; z_2 received it earlier, so
                    // requestProvider is assigned afterwards, and a second assignment would throw.
                    if ((c0_2) holder.a != null) {
                        throw new IllegalStateException();
                    }
                    holder.a = requestProvider;
                    d4.m_2 requestExecutor = (d4.m_2) holder.a_6();
                    // The request runs with nL and vt, the same vt that receives the no-form error
                    // above.
                    requestExecutor.b(nL, vt);
                }
            }
        }
        return c7.r_2.a;
    }
}
