package app.articles

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.detail.model.ArticleRequest
import nl.selsaren.pubble.article.ui.ArticleFragment

/** The reader opens articles in the app's own article screen, by the nav graph's "articleId". */
class ArticleFragmentProviderImpl : ArticleFragmentProvider {
    override fun create(request: ArticleRequest): Fragment =
        ArticleFragment().apply { arguments = bundleOf("articleId" to request.articleId.toInt()) }
}
