package savedarticles

import androidx.paging.PagingData
import app.model.SearchResult

/** The saved articles as teasers, with the settings the podcasts slot gives. */
data class SavedArticlesUiState(
    val pagingData: PagingData<SearchResult> = PagingData.empty(),
    val podcasts: Any? = null,
)
