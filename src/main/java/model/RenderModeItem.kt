package model

import nl.selsaren.newspaperreader.model.RenderMode

/**
 * One row of the render-mode picker (rendermode/RenderModePickerViewModel): its header, one item
 * per mode, selected when it is the current mode, and its footer.
 */
sealed class RenderModeItem {
    class Header : RenderModeItem()

    data class Item(val id: String, val selected: Boolean, val mode: RenderMode) : RenderModeItem()

    class Footer : RenderModeItem()
}
