/*
 * Every SelectorItem made here is marked unselected in a list and selected as a stored choice.
 * Missing publication names become empty strings.
 */
package domain

import app.action.GetAppConfigurationAction
import app.action.PublicationsProvider
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import model.SelectorItem

/**
 * Serves the selector dialog: publications from the backend, regions from the stored
 * configuration, and the stored choice of each.
 */
class SelectorRepository(
    private val publications: PublicationsProvider,
    private val configuration: GetAppConfigurationAction,
    private val preferences: AppPreferenceRepository,
) : SelectorItemsSource, SelectorPreferences, RegionPreferences {

    /**
     * getOrThrow rethrows a failed fetch's error to the caller, so the call does not return an
     * empty list on failure.
     */
    override suspend fun getPublications(): ArrayList<SelectorItem<*>> =
        publications.fetchPublications().getOrThrow()
            .mapTo(ArrayList()) { SelectorItem(it.name.orEmpty(), it, false) }

    /**
     * Only the first emission of the configuration flow is used; the call suspends until it
     * arrives, and a flow that completes empty throws NoSuchElementException.
     */
    override suspend fun getRegions(): ArrayList<SelectorItem<*>> =
        configuration(GetAppConfigurationAction.Params).first()
            .mapTo(ArrayList()) { SelectorItem(it.name, it, false) }

    /**
     * firstOrNull gives null when the flow ends without a value, and ?.let passes a null stored
     * value through as null.
     */
    override suspend fun getSelectedPublication(): SelectorItem<*>? =
        preferences.selectedPublication().firstOrNull()?.let { SelectorItem(it.name.orEmpty(), it, true) }

    override suspend fun getRegion(): SelectorItem<*>? =
        preferences.observeSelectedRegion().firstOrNull()?.let { SelectorItem(it.name, it, true) }
}
