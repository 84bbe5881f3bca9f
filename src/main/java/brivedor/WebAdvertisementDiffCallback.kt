/*
 * Matches items by id and treats their contents as equal when id, title and imageUrl match. Other
 * fields, such as the date, are not compared, so a change in them alone does not rebind the row.
 */
package brivedor

import androidx.recyclerview.widget.DiffUtil
import app.article.AdvertisementItem

object WebAdvertisementDiffCallback : DiffUtil.ItemCallback<AdvertisementItem>() {

    override fun areItemsTheSame(
        oldItem: AdvertisementItem,
        newItem: AdvertisementItem
    ) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: AdvertisementItem,
        newItem: AdvertisementItem
    ) =
        oldItem.id == newItem.id &&
            oldItem.title == newItem.title &&
            oldItem.imageUrl == newItem.imageUrl
}
