/*
 * Holds a keyword row binding; its item view is the binding's root, cast to TextView.
 */
package app.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchKeywordBinding

class KeywordViewHolder(val binding: SearchKeywordBinding) : RecyclerView.ViewHolder(binding.rootView as TextView)
{
}
