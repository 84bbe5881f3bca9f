/*
 * Moves the reader to the section at position. It finds the first item of that section, publishes
 * the frame and section index, and notifies the view model of the page change. It then sets
 * progress from count measured against the number of sections.
 */
package app.listeners2

import app.teaser2.ReaderData
import app.util.toRoundedInt
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel

class UpdateFeedPositionAction(
    private val viewModel: ReaderViewModel,
    private val position: Int,
    private val count: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null section list, or a position outside it, gives no name, and frame 0 is used.
        val selectedSectionName = viewModel.mutableSections.value?.getOrNull(position)?.sectionName()
        val frameIndex = selectedSectionName?.let { sectionName ->
            val items = (viewModel.issueState.value as ReaderData?)?.items ?: emptyList()
            // Matching is by section name. No match (-1) falls back to frame 0, as does a null
            // issue state. A non-null state of another type fails the cast.
            items.indexOfFirst { sectionName == it.section()?.name }.takeIf { it >= 0 } ?: 0
        } ?: 0

        viewModel.mutableSelectedFrame.value = FeedPosition(frameIndex, position)
        viewModel.onPageChanged(frameIndex)

        val sectionCount = viewModel.mutableSections.value.orEmpty().size
        // Example: count 3 of 12 sections gives 25.0 before toRoundedInt. With no sections,
        // progress is 0 instead of dividing by zero, and a count above the total yields more than
        // 100.
        val progress = if (sectionCount > 0) {
            (count.toDouble() / sectionCount * 100.0).toRoundedInt()
        } else 0

        viewModel.mutableProgress.value = progress
    }
}
