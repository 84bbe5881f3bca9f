/*
 * Holds the teaser binding and the date formatter the adapter uses for a row's subtitle.
 */
package brivedor

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TeaserBinding
import app.format.DateFormatStyle
import java.util.Date

class TeaserViewHolder(
    val binding: TeaserBinding,
    val formatDateAs: (DateFormatStyle, Date) -> String,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
