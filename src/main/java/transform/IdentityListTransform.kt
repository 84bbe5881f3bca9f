/*
 * Provides a ListTransform that hands back the given list itself, unchanged.
 */
package transform

object IdentityListTransform : ListTransform {
    override fun transform(list: List<*>): List<*> =
        list
}
