/*
 * Builds the one Coil ImageLoader, which sends requests through the qualified OkHttpClient that
 * Retrofit also uses and caches images on disk.
 */
package app.di

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val ImageLoaderDefinition: Module.() -> Unit = {
    single {
        ImageLoader.Builder(context = get<Context>())
            .okHttpClient { get<OkHttpClient>(qualifier = named("newspaper_http_client")) }
            .diskCache {
                // The cache lives under cacheDir/thumbnails, which the system may clear when
                // storage runs low.
                DiskCache.Builder()
                    .directory(
                        androidContext()
                            .cacheDir
                            .resolve("thumbnails"),
                    ).build()
            }
            .build()
    }
}
