/*
 * Inflates a layout with the parent view's context, passing root and attachToRoot straight on to
 * LayoutInflater.
 */
package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LayoutInflation {
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
