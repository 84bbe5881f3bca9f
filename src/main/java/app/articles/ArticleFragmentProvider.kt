package app.articles

import androidx.fragment.app.Fragment
import app.detail.model.ArticleRequest

/** Makes the app's article screen for an article the reader opens. */
interface ArticleFragmentProvider {
    fun create(request: ArticleRequest): Fragment
}
