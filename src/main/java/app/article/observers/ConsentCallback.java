/*
 * Wraps two unrelated one-argument callbacks in a single Kotlin Function1, with the kind given at
 * construction choosing the branch and target holding the object that branch acts on. Kind 0 stops
 * playback through an ArticleFragment2's view model and returns Unit; every other kind returns the
 * consent string exported for a Context.
 */
package app.article.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import net.consentmanager.sdk.CMPConsentTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

public final class ConsentCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ConsentCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Uri is cast but never read; a value of another type throws
                // ClassCastException before playback is stopped.
                Uri uri = (Uri) obj;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;
                Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
                articleFragment2.getViewModel().stopIfPlaying();
                return Unit.INSTANCE;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(sharedPreferences, "it");
                return CMPConsentTool.Companion.exportCmpString(context);
        }
    }
}
