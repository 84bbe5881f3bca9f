/*
 * Base for grid row holders: bind renders a whole GridItem, and bindPayload, a no-op unless
 * overridden, handles partial updates.
 */
package app.grid.adapter

import androidx.viewbinding.ViewBinding
import app.grid.model.GridItem
import app.grid.model.GridPayload
import app.ui.holder.AttachAwareViewHolder

abstract class BaseViewHolder(
    protected val viewBinding: ViewBinding
) : AttachAwareViewHolder(viewBinding.root) {

    abstract fun bind(item: GridItem)
    open fun bindPayload(payload: GridPayload) {}
}
