package app.article.observers

import androidx.fragment.app.Fragment
import app.subscription.ArticleSharer

/**
 * Passes messages for the fragment on to ArticleSharer.
 */
class MessageDisplayHandler(private val fragment: Fragment) {

    /**
     * Every message goes to ArticleSharer unchanged.
     */
    operator fun invoke(message: String) {
        ArticleSharer.share(fragment, message)
    }
}
