package Kd

import A.d_2

/**
 * Creates a new instance on every call.
 */
class a_2<T>(
    owner: Hd.a_2,
    definition: Jd.a_2
) : b_2<T>(owner, definition) {

    /**
     * Calls a(params) every time, so nothing is cached.
     */
    override fun b(params: d_2): T {
        return a(params)
    }
}
