/*
 * Holds whether saving articles is offered and whether this article is saved.
 */
package article

data class SavedArticleUiState(val savedArticlesEnabled: Boolean, val articleIsSaved: Boolean)
