/*
 * Declares a single operation that maps a list of any element type to another list.
 */
package transform

interface ListTransform {
    fun transform(list: List<*>): List<*>
}
