package app.search

import nl.selsaren.pubble.search.ui.SearchViewModel

/**
 * Body of the coroutine that deletes the stored search keywords.
 */
suspend fun deleteKeywordsCoroutine(fragmentModel: SearchViewModel) {
    // Suspends until the repository finishes deleting, so this must run inside a coroutine.
    fragmentModel.searchKeywordRepository.deleteSearchKeywords()
}
