/*
 * Shows paged advertisement items as teaser rows in a RecyclerView, and
 * WebAdvertisementDiffCallback diffs the updates. Each row inflates the teaser layout into a
 * TeaserViewHolder that carries the injected date formatter. Binding a row hides the title and
 * subtitle and drops the image's fixed aspect ratio when the title is blank. It also builds an
 * accessibility description, loads the image and passes clicks to the callback.
 */
package brivedor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import app.article.AdvertisementItem
import app.ui.binding.TeaserBinding
import app.format.DateFormatStyle
import app.image.loadImage
import solidam.nedag.R
import java.util.Date

class BriveDorAdapter(
    private val onItemClick: (AdvertisementItem) -> Unit,
    private val dateFormatter: (DateFormatStyle, Date) -> String,
) : PagingDataAdapter<AdvertisementItem, TeaserViewHolder>(WebAdvertisementDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.web_advertisement_teaser, parent, false)
        val binding = TeaserBinding.bind(view)
        return TeaserViewHolder(binding, dateFormatter)
    }

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and the !! makes binding throw if a
        // placeholder position is ever bound.
        val teaser = getItem(position)!!
        holder.itemView.setOnClickListener { onItemClick(teaser) }
        val title = teaser.title
        val advertisementDate = teaser.date
        // A subtitle exists only when the item has a date: the date in LongReadable style, put
        // into the subtitle string through the formatter the holder was built with.
        val subtitle = advertisementDate?.let {
            holder.run {
                binding.root.context.getString(
                    R.string.web_advertisement_subtitle,
                    formatDateAs(DateFormatStyle.LongReadable, it),
                )
            }
        }
        // The content description joins the title, or the advertisement-type string when the title
        // is null, with the subtitle using ". ". A dated untitled obituary gives the obituary
        // string, ". ", then the subtitle. A blank but non-null title is kept as the title part.
        with(holder.binding) {
            // Both branches set visibility and ratio explicitly, because a recycled holder keeps
            // whatever the previous row left there.
            if (title == null || title.isBlank()) {
                teaserTitle.visibility = View.GONE
                teaserSubtitle.visibility = View.GONE
                // The params are changed and then assigned back, so the card requests a new layout
                // with or without the ratio.
                val params = teaserImageCard.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = null
                teaserImageCard.layoutParams = params
            } else {
                teaserTitle.visibility = View.VISIBLE
                teaserSubtitle.visibility = View.VISIBLE
                val params = teaserImageCard.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio =
                    root.context.getString(R.string.article_teaser_square_image_aspect_ratio)
                teaserImageCard.layoutParams = params
            }
            // Without a title the advertisement type is announced instead
            root.contentDescription = listOfNotNull(
                title ?: root.context.getString(
                    when (teaser) {
                        is AdvertisementItem.JobPosting ->
                            R.string.web_advertisement_job_posting

                        is AdvertisementItem.Obituary ->
                            R.string.web_advertisement_obituary
                    }
                ),
                subtitle,
            )
                .joinToString(". ")
            teaserImage.loadImage(
                url = teaser.imageUrl,
            )
            // The texts are set even when hidden, so a null subtitle or blank title clears the
            // value left by a recycled row.
            teaserTitle.text = title
            teaserSubtitle.text = subtitle
        }
    }

}
