/*
 * Opens a fixed cookies-information web page when a view is clicked: onClick takes the clicked
 * view's Context, parses the constant address into a Uri and passes both to UriOpener.open.
 */
package account.ui.tasks;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.subscription.UriOpener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.account.ui.AccountFragment;

public final class CookiesLinkClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Uri uri = Uri.parse("https://www.publisher.example/service/cookies");
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        UriOpener.open(context, uri);
    }
}
