package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.article.Keyword

/** Keywords are the same item, and the same content, when their text is equal. */
object KeywordDiffCallback : DiffUtil.ItemCallback<Keyword>() {
    override fun areItemsTheSame(oldItem: Keyword, newItem: Keyword): Boolean = oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: Keyword, newItem: Keyword): Boolean = oldItem == newItem
}
