package app.article.observers

import androidx.fragment.app.Fragment
import app.subscription.shareArticle

/**
 * Passes messages for the fragment on to shareArticle.
 */
class MessageDisplayHandler(private val fragment: Fragment) {

    /**
     * Every message goes to shareArticle unchanged.
     */
    operator fun invoke(message: String) {
        fragment.shareArticle(message)
    }
}
