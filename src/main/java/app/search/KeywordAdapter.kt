/*
 * Lists Keyword items in a ListAdapter diffed by KeywordDiffCallback. Each row is a single
 * TextView showing the keyword value, and clicking it passes the value to onClick through a
 * KeywordClickListener.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.article.Keyword
import app.databinding.SearchKeywordBinding
import app.diff.KeywordDiffCallback
import solidam.nedag.R

/**
 * Shows the stored search keywords and reports a click on one of them.
 */
class KeywordAdapter (val onClick: (String) -> Unit) : ListAdapter<Keyword, KeywordViewHolder>(KeywordDiffCallback)
{
    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int)
    {
        // A fresh listener is set on every bind, so a recycled row reports the keyword it now
        // shows.
        val keyword = getItem(position)
        val binding = holder.binding
        (binding.keywordText as TextView).setText(keyword.value)
        (binding.rootView as TextView).setOnClickListener(KeywordClickListener(onClick, keyword))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_keyword, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root fills both view slots of the binding; a root that is not a TextView
        // throws ClassCastException.
        val textView = view as TextView
        val binding = SearchKeywordBinding(textView, textView, 0)
        return KeywordViewHolder(binding)
    }
}
