package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder told when its view is attached to or detached from the window. */
abstract class AttachAwareViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun onViewAttached() {}

    open fun onViewDetached() {}
}
