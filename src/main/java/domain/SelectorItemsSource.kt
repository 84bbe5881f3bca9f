package domain

import model.SelectorItem

/** The items a selector dialog lists. */
interface SelectorItemsSource {
    suspend fun getPublications(): ArrayList<SelectorItem<*>>
    suspend fun getRegions(): ArrayList<SelectorItem<*>>
}

/** The stored publication choice, as a selector item. */
interface SelectorPreferences {
    suspend fun getSelectedPublication(): SelectorItem<*>?
}

/** The stored region choice, as a selector item. */
interface RegionPreferences {
    suspend fun getRegion(): SelectorItem<*>?
}
