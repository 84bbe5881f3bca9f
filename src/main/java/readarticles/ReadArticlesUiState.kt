package readarticles

import androidx.paging.PagingData
import app.model.ArticleTeaser

/** The read articles as teasers, with the settings the podcasts slot gives. */
data class ReadArticlesUiState(
    val pagingData: PagingData<ArticleTeaser> = PagingData.empty(),
    val podcasts: Any? = null,
)
