/*
 * When invoked with the facet list, adds one tab per facet to the fragment's category TabLayout,
 * in list order, and tags each tab with its FacetItem. It registers a CategoryTabListener once,
 * after all tabs exist, so selections made while adding tabs are not reported. Existing tabs are
 * not removed, so a second call appends another set.
 */
package app.search

import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionReferenceImpl
import app.article.FacetItem
import nl.selsaren.pubble.search.ui.SearchFragment
import nl.selsaren.pubble.search.ui.SearchViewModel
import solidam.nedag.R

/**
 * Function reference that fills the category tabs of the bound [SearchFragment]
 * with one tab per facet and then listens for tab selections.
 */
class CategoryTabsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (List<FacetItem>) -> Unit {
    override fun invoke(facets: List<FacetItem>)
    {
        // receiver is the bound fragment given to the constructor; any other type throws
        // ClassCastException.
        val fragment = receiver as SearchFragment
        val binding = fragment.binding
        var tabs: TabLayout = binding.searchCategories
        for (facetItem in facets) {
            tabs = binding.searchCategories
            val count = facetItem.count
            // The all facet uses the R.string.all text formatted with the count; others read, for
            // name Sport and count 12, "Sport (12)", and a null name gives "null (12)".
            val label = if (facetItem.id == SearchViewModel.allFacet.id) {
                fragment.n().getString(R.string.all, count)
            } else {
                facetItem.name + " (" + count + ")"
            }
            val tab = tabs.newTab()
            tab.setText(label)
            tab.tag = facetItem
            tabs.addTab(tab)
        }
        tabs = binding.searchCategories
        tabs.addOnTabSelectedListener(CategoryTabListener(fragment))
    }
}
