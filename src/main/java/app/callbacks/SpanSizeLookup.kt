/*
 * Gives preview rows the configured span size and every other row the full span count, so headers
 * and hero cards each take a whole grid row.
 */
package app.callbacks

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import solidam.nedag.R

class SpanSizeLookup(
    context: Context,
    adapter: ConcatAdapter,
) : GridLayoutManager.SpanSizeLookup() {
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter

    init {
        // Span indexes are cached per position, so repeated getSpanIndex calls do not recount from
        // position zero.
        isSpanIndexCacheEnabled = true
    }

    private val spanSize = context.resources.getInteger(R.integer.newspaper_preview_span_size)
    private val totalSpanCount =
        context.resources.getInteger(R.integer.newspaper_overview_total_span_count)

    /**
     * For example, with a spanSize of 1 and a totalSpanCount of 2, two previews share a row.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == R.layout.newspaper_preview_item) {
            spanSize
        } else {
            totalSpanCount
        }
}
