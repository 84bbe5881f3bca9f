/*
 * Builds the one Retrofit instance, which decodes bodies with the bound Moshi and sends calls
 * through the qualified OkHttpClient.
 */
package app.di

import app.article.backendUrl
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val RetrofitDefinition: Module.() -> Unit = {
    single {
        Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(get<Moshi>()),
            )
            .baseUrl(backendUrl())
            .client(get<OkHttpClient>(qualifier = named("newspaper_http_client")))
            .build()
    }
}
