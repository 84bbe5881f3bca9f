package app.search

import android.view.View
import app.article.Keyword

/** Reports the keyword of the tapped suggestion row. */
class KeywordClickListener(private val onClick: (String) -> Unit, private val keyword: Keyword) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick(keyword.value)
    }
}
