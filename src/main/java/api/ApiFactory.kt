package api

import app.article.ApplicationDetails
import app.interceptor.UserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nl.selsaren.pubble.data.api.adapter.AdvertisementDtoAdapter
import nl.selsaren.pubble.data.api.adapter.AnyJsonAdapter
import nl.selsaren.pubble.data.api.adapter.DeeplinkDtoAdapter
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The network pieces the app component provides: the shared Moshi, the base client (user agent
 * only), the API client (plus region, authentication and token refresh) and the two services on
 * the base URLs of [ApplicationDetails].
 */
object ApiFactory {
    fun moshi(): Moshi =
        Moshi.Builder()
            .add(PubbleDateAdapter())
            .add(AnyJsonAdapter())
            .add(AdvertisementDtoAdapter)
            .add(DeeplinkDtoAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()

    fun baseClient(applicationDetails: ApplicationDetails): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(applicationDetails))
            .build()

    /**
     * Interceptors run in list order after the base client's: user agent, region, authentication.
     */
    fun apiClient(
        baseClient: OkHttpClient,
        regionInterceptor: Interceptor,
        authenticationInterceptor: Interceptor,
        tokenAuthenticator: Authenticator,
    ): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(regionInterceptor)
            .addInterceptor(authenticationInterceptor)
            .authenticator(tokenAuthenticator)
            .build()

    fun authService(applicationDetails: ApplicationDetails, moshi: Moshi, baseClient: OkHttpClient): AuthService =
        retrofit(applicationDetails.authBaseUrl, moshi, baseClient).create(AuthService::class.java)

    fun apiService(applicationDetails: ApplicationDetails, moshi: Moshi, apiClient: OkHttpClient): ApiService =
        retrofit(applicationDetails.baseUrl, moshi, apiClient).create(ApiService::class.java)

    private fun retrofit(baseUrl: String, moshi: Moshi, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
}
