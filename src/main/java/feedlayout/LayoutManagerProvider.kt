package feedlayout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays out the reader's teaser feed as one vertical list. */
class LayoutManagerProvider {
    fun create(context: Context, recyclerView: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(context)
}
