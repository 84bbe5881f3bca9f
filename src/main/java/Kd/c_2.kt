package Kd

import A.d_2

/**
 * Creates the instance on first call <br></br>
 * - then will reuse the same instance
 */
class c_2<T>(
    owner: Hd.a_2,
    definition: Jd.a_2
) : b_2<T>(owner, definition) {

    private var c: T? = null

    override fun a(params: d_2): T {
        val t = c
        // This read is unsynchronized. Before b caches a value, it creates an instance without
        // storing it.
        return t ?: super.a(params)
    }

    override fun b(params: d_2) : T {
        // The lock keeps concurrent first calls from creating two instances.
        synchronized(this) {
            c = c ?: super.a(params)
        }
        return c ?: error("Single instance created couldn't return value")
    }
}
