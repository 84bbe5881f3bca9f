/*
 * Pairs the current render mode with the rows built for it.
 */
package rendermode

import model.RenderModeItem
import nl.selsaren.newspaperreader.model.RenderMode

data class RenderModeState(
    val selected: RenderMode,
    val options: List<RenderModeItem>
)
