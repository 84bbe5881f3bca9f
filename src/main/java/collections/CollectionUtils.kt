package collections

import items.Item
import lists.CompactList

object CollectionUtils {

    /**
     * Adds [collection] to [first]. A [LinkedHashSet] is filled in place, any other
     * collection is copied into a new [LinkedHashSet] first.
     */
    fun <T> union(first: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty collection leaves first untouched, so the result may still be null.
        if (collection.isEmpty()) return first
        // With no first, collection itself is returned, not a copy.
        if (first == null) return collection

        if (first is LinkedHashSet<T>) {
            first.addAll(collection)
            return first
        }

        val set = LinkedHashSet<T>(first)
        set.addAll(collection)
        return set
    }

    fun filterValid(array: ArrayList<Item?>): CompactList<Item> {
        val newList = CompactList<Item>()
        for (item in array) {
            // Both nulls and Item.Empty are dropped, and order is kept.
            if (item != null && item != Item.Empty) {
                newList.add(item)
            }
        }
        return newList
    }
}
