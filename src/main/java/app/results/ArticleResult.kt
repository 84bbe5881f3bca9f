package app.results

import app.model.ArticleTeaser
import savedarticles.SavedArticlesFragment

/** What a confirmed dialog does with the teaser; kind 1 removes a saved article. */
class ArticleResult(private val fragment: SavedArticlesFragment, private val teaser: ArticleTeaser, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) fragment.viewModel.deleteSavedArticle(teaser)
    }
}
