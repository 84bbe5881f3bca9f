/*
 * Shows a horizontal teaser slider whose adapter depends on the item's highlight type. Three
 * adapters are built once per holder. bind gives the chosen adapter the items and then swaps it
 * onto the shared list, while partial payloads only ever reach the podcast adapter.
 */
package app.grid.adapter

import app.format.DateFormatStyle
import app.grid.model.GridItem
import app.grid.model.GridPayload
import app.grid.type.HighlightType
import app.model.PodcastTeaser
import app.model.SearchResult
import app.ui.binding.NestedScrollRecyclerBinding
import app.ui.list.EndSpacingDecoration
import java.util.Date
import solidam.nedag.R

class SliderViewHolder(
    private val binding: NestedScrollRecyclerBinding,
    onTeaserClick: (SearchResult) -> Unit,
    onPlayOrPausePodcastEpisode: (PodcastTeaser) -> Unit,
    formatDateAs: (DateFormatStyle, Date) -> String
) : BaseViewHolder(binding) {

    private val primaryAdapter: SliderPrimaryAdapter
    private val secondaryAdapter: SliderSecondaryAdapter
    private val sliderAdapter: PodcastSliderAdapter

    init {
        primaryAdapter = SliderPrimaryAdapter(onTeaserClick, formatDateAs)
        secondaryAdapter = SliderSecondaryAdapter(onTeaserClick, formatDateAs)
        sliderAdapter = PodcastSliderAdapter(
            onTeaserClick = onTeaserClick,
            onPlayOrPausePodcastEpisode = onPlayOrPausePodcastEpisode,
            formatDateAs = formatDateAs
        )

        binding.recycler.run {
            // Every adapter swap keeps the same list and its end-spacing decoration, which is
            // added once here so rebinding does not stack decorations.
            setHasFixedSize(true)

            addItemDecoration(
                EndSpacingDecoration(
                    binding.host
                        .resources
                        .getDimensionPixelSize(R.dimen.article_teaser_end_padding)
                )
            )
        }
    }

    override fun bind(item: GridItem) {
        val items = item.items
        val adapter = when(item.highlightType) {
            HighlightType.LatestItems -> {
                primaryAdapter.apply {
                    setItems(items)
                }
            }
            HighlightType.MostPopularLastWeek -> {
                secondaryAdapter.apply{
                    setItems(items)
                }
            }
            HighlightType.Podcasts -> {
                sliderAdapter.apply {
                    setItems(items)
                }
            }
            else -> null
        }
        adapter?.let { binding.recycler.adapter = it  }

    }

    override fun bindPayload(payload: GridPayload) {
        if(payload is GridPayload.Items) {
            // The payload goes to the podcast adapter even when another adapter is attached to the
            // list, so the update is only visible for Podcasts items.
            sliderAdapter.setItems(payload.items)
        }
    }
}
