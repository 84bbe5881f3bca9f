package app.interceptor

import app.article.ApplicationDetails
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its version and the Android SDK in the User-Agent of every request.
 */
class UserAgentInterceptor(
    private val applicationDetails: ApplicationDetails,
) : Interceptor {
    private val userAgent = with(applicationDetails) {
        "$appName/$versionName ($appId; build $versionCode; Android SDK $sdkInt)"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
