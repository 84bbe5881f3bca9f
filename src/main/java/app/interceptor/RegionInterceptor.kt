package app.interceptor

import app.repository.AppPreferenceRepository
import javax.inject.Provider
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored region as the "region" header. A request that names its own region (the
 * configuration call) keeps it; with no stored region the header is left out.
 */
class RegionInterceptor(
    private val appPreferenceRepository: Provider<out AppPreferenceRepository>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER) != null) return chain.proceed(request)
        val region = runBlocking { appPreferenceRepository.get().observeSelectedRegion().firstOrNull() }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, region.value).build())
    }

    private companion object {
        const val HEADER = "region"
    }
}
