package app.search

import com.google.android.material.tabs.TabLayout
import app.article.FacetItem
import app.facet.Facet
import nl.selsaren.pubble.search.ui.SearchFragment

/**
 * Selects the facet of the chosen category tab in the search view model.
 */
class CategoryTabListener (val fragment: SearchFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Reselection and unselection change nothing; only a new selection sets the facet.
     */
    override fun onTabReselected (tab: TabLayout.Tab) { }

    override fun onTabUnselected(tab: TabLayout.Tab) { }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tag must be a FacetItem, as set by CategoryTabsFunction; anything else throws
        // ClassCastException.
        val facetItem: FacetItem = tab.tag as FacetItem
        val fragmentModel = fragment.viewModel
        // A null facet name is stored as an empty string.
        fragmentModel.selectedFacet.value = Facet(facetItem.id, facetItem.name ?: "")
    }
}
