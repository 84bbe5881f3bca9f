package nl.selsaren.newspaperreader.ui.reader

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The page overview grid inside the ScalingCoverView (R.id.reader_recycler_view). */
class ReaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
