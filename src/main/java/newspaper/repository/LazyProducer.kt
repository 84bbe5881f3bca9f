/*
 * Zero-argument function dispatching on kind: 0 asks the repository's provider, any other kind
 * forwards captured as an array to r6.b_2.r.
 */
package newspaper.repository

class LazyProducer(
    private val kind: Int,
    private val captured: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // For kind 0, captured must be a NewspaperRepositoryImpl, or the cast throws
            // ClassCastException.
            0 -> (captured as NewspaperRepositoryImpl).provider.provide()
            else -> r6.b_2.r(captured as Array<*>)
        }
}
