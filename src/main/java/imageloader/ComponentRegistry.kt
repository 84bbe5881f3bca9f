/*
 * Holds the ordered component lists used to run image requests: interceptors, mappers, keyers,
 * fetcher factories and decoder factories. Mappers, keyers and fetcher factories are stored as
 * pairs of a component and the Class it handles. A Builder starts from an existing registry's
 * lists and appends new entries, so registration order is kept.
 */
package imageloader

/**
 * A collection of components used to execute image requests.
 */
class ComponentRegistry internal constructor(
    val interceptors: List<J1.h_2?>,
    mappers: List<Pair<L1.d_2<*, *>?, Class<*>?>?>,
    keyers: List<Pair<K1.b_2<*>?, Class<*>?>?>,
    fetcherFactories: List<Pair<I1.h_2.a_2<*>?, Class<*>?>?>,
    decoderFactories: List<F1.k_2.a_2?>
) {
    private val mappers: List<Pair<L1.d_2<*, *>?, Class<*>?>?> = mappers
    private val keyers: List<Pair<K1.b_2<*>?, Class<*>?>?> = keyers
    private val fetcherFactories: List<Pair<I1.h_2.a_2<*>?, Class<*>?>?> = fetcherFactories
    val decoderFactories: List<F1.k_2.a_2?> = decoderFactories

    /**
     * Gives a registry with all five lists empty.
     */
    constructor() : this(
        emptyList(),
        emptyList<Pair<L1.d_2<*, *>, Class<*>>>(),
        emptyList<Pair<K1.b_2<*>, Class<*>>>(),
        emptyList<Pair<I1.h_2.a_2<*>, Class<*>>>(),
        emptyList()
    ) {
    }

    class Builder {
        private val interceptors: MutableList<J1.h_2?>
        private val mappers: MutableList<Pair<L1.d_2<*, *>?, Class<*>?>?>
        private val keyers: MutableList<Pair<K1.b_2<*>?, Class<*>?>?>
        private val fetcherFactories: MutableList<Pair<I1.h_2.a_2<*>?, Class<*>?>?>
        private val decoderFactories: MutableList<F1.k_2.a_2?>

        /**
         * toMutableList copies each list, so adding to the builder leaves the source registry
         * unchanged.
         */
        internal constructor(registry: ComponentRegistry) {
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            keyers = registry.keyers.toMutableList()
            fetcherFactories = registry.fetcherFactories.toMutableList()
            decoderFactories = registry.decoderFactories.toMutableList()
        }

        /**
         * Appends the fetcher factory paired with its type after any earlier entries.
         */
        fun <T : Any?> addFetcher(fetcher: I1.h_2.a_2<T>?, type: Class<T>?) {
            fetcherFactories.add(fetcher to type)
        }

        /**
         * Appends the mapper paired with the input type it accepts.
         */
        fun <T : Any?> addMapper(mapper: L1.d_2<T, *>?, type: Class<T>?) {
            mappers.add(mapper to type)
        }
    }
}
