package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The newspaper lists' view holders: a plain holder over its row view. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
