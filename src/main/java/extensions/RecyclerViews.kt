package extensions

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The lists' common look: a divider between rows.
 */
fun RecyclerView.applyDefaultStyle() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
