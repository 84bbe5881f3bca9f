package app.injection

import android.os.Bundle
import app.articles.ui.BaseFragment
import app.factory.ScreenFactory
import app.routes.ArticleRoute
import nl.selsaren.pubble.article.ui.ArticleFragment2

/**
 * Creates an [ArticleFragment2] whose arguments carry the article id of the given route.
 */
class ArticleFragmentFactory : ScreenFactory {

    override fun create(route: ArticleRoute): BaseFragment {
        return ArticleFragment2().apply {
            arguments = Bundle().apply {
                // parseInt throws NumberFormatException when articleId is not a decimal integer;
                // the fragment reads it back under the "articleId" key.
                putInt("articleId", Integer.parseInt(route.articleId))
            }
        }
    }
}
