package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.ArticleTeaser

/** Article teasers are the same item when they name the same article. */
object TeaserDiffCallback : DiffUtil.ItemCallback<ArticleTeaser>() {
    override fun areItemsTheSame(oldItem: ArticleTeaser, newItem: ArticleTeaser) = oldItem.articleId == newItem.articleId

    override fun areContentsTheSame(oldItem: ArticleTeaser, newItem: ArticleTeaser) = oldItem == newItem
}
