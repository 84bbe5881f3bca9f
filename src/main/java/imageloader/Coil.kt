package imageloader

import android.content.Context

/**
 * A singleton for getting and setting the default [ImageLoader] instance.
 */
object Coil {

    private var imageLoader: ImageLoader? = null

    private var imageLoaderFactory: ImageLoaderFactory? = null

    /** Get the singleton [ImageLoader], creating it on first use. */
    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        // The unlocked read is a fast path. The second read inside the lock stops two threads from
        // each building a loader.
        return imageLoader ?: synchronized(this) {
            imageLoader ?: createImageLoader(context).also { imageLoader = it }
        }
    }

    /** Set the factory for the singleton [ImageLoader] and drop the current instance. */
    @JvmStatic
    @Synchronized
    fun setImageLoaderFactory(factory: ImageLoaderFactory) {
        imageLoaderFactory = factory
        // Dropped so the next get builds from the new factory.
        imageLoader = null
    }

    private fun createImageLoader(context: Context): RealImageLoader {
        // Tries the set factory, then an application context implementing the factory, then
        // defaults. The factory is used only once.
        return (imageLoaderFactory?.newImageLoader()
            ?: (context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
            ?: ImageLoader.Builder(context).build())
            .also { imageLoaderFactory = null }
    }
}
