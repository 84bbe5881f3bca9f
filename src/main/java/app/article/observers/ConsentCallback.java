package app.article.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import net.consentmanager.sdk.CMPConsentTool;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

/**
 * This is a one-argument callback. Kind 0 expects a Uri and every other kind expects
 * SharedPreferences.
 */
public final class ConsentCallback implements p7.l_2 {
    public final int kind;
    public final Object target;

    public ConsentCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                x7.j_2<Object>[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) this.target;
                q7.k_2.f("this$0", articleFragment2);
                // Playback stops whatever Uri was passed.
                articleFragment2.getViewModel().stopIfPlaying();
                return c7.r_2.a;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                Context context = (Context) this.target;
                q7.k_2.f("$context", context);
                q7.k_2.f("it", sharedPreferences);
                // The result comes from context only, not from the preferences passed in.
                return CMPConsentTool.Companion.exportCmpString(context);
        }
    }
}
