package app.network

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * Coil's image loader over the app's base HTTP client (AppComponent id 0); the client is built
 * only when the first image is fetched.
 */
class AppImageLoaderFactory(
    private val context: Context,
    private val okHttpClient: Lazy<OkHttpClient>,
) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context)
            .okHttpClient { okHttpClient.get() }
            .build()
}
