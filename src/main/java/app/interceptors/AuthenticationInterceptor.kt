package app.interceptors

import app.article.headers
import app.repository.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the authentication header of the current account state (the user's access token, or the
 * app's client key when nobody is signed in), the same header the web views send.
 */
class AuthenticationInterceptor(
    private val userRepository: Provider<out UserRepository>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val (name, value) = runBlocking { userRepository.get().observeAccountState().first() }.headers()
        return chain.proceed(chain.request().newBuilder().header(name, value).build())
    }
}
