/*
 * Defines the image loader contract and a Builder that assembles a RealImageLoader. build creates
 * the memory cache, disk cache and HTTP client lazily, so none of them exists until first use. The
 * disk cache is shared process-wide through a static slot.
 */
package imageloader

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import ld.u_2

interface ImageLoader
{
	val components: ComponentRegistry

	fun enqueue(request: O1.h_2): O1.e_2?

	val memoryCache: M1.c_2?

	class Builder(context: Context) {
		private val context: Context = context.applicationContext
		private val defaults: O1.c_2 = T1.e_2.a
		private var diskCacheLazy: Lazy<G1.e_2>? = null
		private var httpClient: Lazy<u_2>? = null
		private val requestService: T1.k_2 = T1.k_2()

		/**
		 * Build a new [ImageLoader] instance.
		 */
		fun build(): RealImageLoader {
		    // The memory cache is built on first access. Its strong part is sized from builder.a
		    // when builder.b is set, and it is backed by the weak part chosen by builder.c.
		    val memoryCacheLazy = lazy {
				val builder = M1.c_2.a_2(context)
				val weakMemoryCache: M1.i_2 = if (builder.c) M1.g_2() else M1.b_2()
				val strongMemoryCache: M1.h_2 = if (builder.b) {
					val maxSizePercent = builder.a
					// Size the strong cache as a share of the app's memory class, 256 MB if it can't be read
					val maxSize = if (maxSizePercent > 0.0) {
						var memoryClassMegabytes = 256
						try {
							val manager = K.a_2.c_2.b(context, ActivityManager::class.java)!! as ActivityManager
							// The large memory class is used only when the app requests a large
							// heap.
							memoryClassMegabytes = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
								manager.largeMemoryClass
							} else {
								manager.memoryClass
							}
						} catch (e: Exception) {
						}
						(maxSizePercent * memoryClassMegabytes * 1024.0 * 1024.0).toInt()
					} else {
						// A non-positive share gives size 0, which takes the same branch as when
						// builder.b is false. For example, a share of 0.25 with a memory class of
						// 256 gives 0.25 × 256 × 1024 × 1024 = 67108864 bytes.
						0
					}
					if (maxSize > 0) M1.f_2(maxSize, weakMemoryCache) else M1.a_2(weakMemoryCache)
				} else {
					M1.a_2(weakMemoryCache)
				}
				M1.e_2(strongMemoryCache, weakMemoryCache)
			}
			// The lock makes concurrent first reads create the disk cache once and then reuse the
			// stored instance.
			val diskCacheLazy = diskCacheLazy ?: lazy {
				// Reuse the shared disk cache, creating it on first use
				synchronized(T1.m_2.a) {
					var diskCache = T1.m_2.b
					if (diskCache == null) {
						val builder = G1.a_2.a_3()
						val file = n7.c_2.r(T1.f_2.d(context))
						builder.a = xd.y_2.a_2.b(file)
						diskCache = builder.a()
						T1.m_2.b = diskCache
					}
					diskCache
				}
			}
			val httpClient = httpClient ?: lazy { u_2() }
			val registry = ComponentRegistry()
			return RealImageLoader(context, defaults, memoryCacheLazy, diskCacheLazy, httpClient, registry, requestService)
		}
	}
}
