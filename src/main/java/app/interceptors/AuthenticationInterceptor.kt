package app.interceptors

import app.datasource.UserDataSource
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's access token as a bearer token. With no stored token the request
 * goes out without one, as a visitor's.
 */
class AuthenticationInterceptor(
    private val userDataSource: Provider<out UserDataSource>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { userDataSource.get().getAccessToken() }
        if (token.isNullOrBlank()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
