/*
 * Adapts a Coil image target to three callbacks. The placeholder goes to one on start, the
 * possibly null error drawable to another on failure, and the loaded drawable to the third on
 * success.
 */
package player.model

import android.graphics.drawable.Drawable
import coil.target.Target

class ArtworkLoadTarget(
    private val loadedHandler: (Drawable) -> Unit,
    private val errorHandler: (Drawable?) -> Unit,
    private val placeholderHandler: (Drawable?) -> Unit,
) : Target {
    override fun onStart(placeholder: Drawable?) {
        placeholderHandler(placeholder)
    }

    override fun onError(error: Drawable?) {
        errorHandler(error)
    }

    override fun onSuccess(result: Drawable) {
        loadedHandler(result)
    }
}
