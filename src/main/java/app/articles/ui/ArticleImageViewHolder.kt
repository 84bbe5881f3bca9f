/*
 * Keeps one image row's binding so the adapter reaches its ImageView directly.
 */
package app.articles.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemNewspaperArticleImageItemBinding

class ArticleImageViewHolder(@JvmField val binding: ItemNewspaperArticleImageItemBinding) :
    RecyclerView.ViewHolder(binding.root)
