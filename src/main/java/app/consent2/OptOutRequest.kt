/*
 * Holds four values for an opt-out request, writes them into a request builder and can build a
 * script URL from the app name. The first constructor stores the values as given. The second keeps
 * only appName from the caller and fills the other three fields from ConsentLoader, the background
 * executor and the main-thread handler. b reads the fields back with casts to the types the first
 * constructor takes.
 */
package app.consent2

import android.net.Uri
import android.os.Handler
import app.loader.ConsentLoader
import app.threading.BackgroundExecutor
import app.threading.MainThreadHandler
import com.google.android.gms.internal.ads.D9_2
import com.google.android.gms.internal.ads.IY
import com.google.android.gms.internal.ads.J9_2
import com.google.android.gms.internal.ads.K9_2
import com.google.android.gms.internal.ads.L9_2
import com.google.android.gms.internal.ads.La_2
import com.google.android.gms.internal.ads.aa_2
import com.google.android.gms.internal.ads.ba_2
import com.google.android.gms.internal.ads.ga_2
import com.google.android.gms.internal.ads.ha_2
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ExecutorService

class OptOutRequest : D9_2 {
    val elleTec: Any?
    val appName: String?
    val consentData: Any?
    val resultHandler: Any?

    constructor(elleTec: J9_2?, appName: String?, consentData: La_2?, resultHandler: String?) {
        this.elleTec = elleTec
        this.appName = appName
        this.consentData = consentData
        this.resultHandler = resultHandler
    }

    constructor(appName: String) {
        val loader = ConsentLoader
        val executor: ExecutorService = BackgroundExecutor.executor
        val handler: Handler = MainThreadHandler.handler
        this.appName = appName
        elleTec = loader
        consentData = executor
        resultHandler = handler
    }

    //build URL
    @Throws(MalformedURLException::class)
    fun buildUrl(): URL {
        // The v parameter is the current time in milliseconds, so calls made at different
        // milliseconds give different URLs.
        val s = Uri.Builder()
            .scheme("https")
            .authority("cdn.optoutadvertising.com")
            .appendPath("sdk")
            .appendPath("android.js")
            .appendQueryParameter("v", System.currentTimeMillis().toString())
            .appendQueryParameter("app", appName)
            .build()
            .toString()
        // Parsing the built string is where MalformedURLException can come from, hence the throws
        // declaration.
        return URL(s);
    }

    // Copies the stored values into the nested messages of the request builder
    override fun b(builder: ga_2) {
        // The nested info message is taken from the builder's current message, given elleTec, then
        // stored back on the builder.
        val infoBuilder: IY = (builder.b as ha_2).w().f() as K9_2
        infoBuilder.f()
        L9_2.z(infoBuilder.b as L9_2, elleTec as J9_2?)
        builder.f()
        ha_2.F(builder.b as ha_2, infoBuilder.c() as L9_2)

        // The nested app message gets appName and then consentData before it is stored back.
        val appBuilder: IY = (builder.b as ha_2).x().f() as aa_2
        appBuilder.f()
        ba_2.y(appBuilder.b as ba_2, appName)
        appBuilder.f()
        ba_2.z(appBuilder.b as ba_2, consentData as La_2?)
        builder.f()
        ha_2.E(builder.b as ha_2, appBuilder.c() as ba_2)

        // resultHandler is written last, onto the top-level message, cast to String.
        builder.f()
        ha_2.B(builder.b as ha_2, resultHandler as String?)
    }
}
