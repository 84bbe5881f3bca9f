/*
 * Parcelable teaser with optional section, title and thumbnail plus a page number.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Teaser(
    val id: String,
    val section: TeaserSection?,
    val title: String?,
    val thumbnail: String?,
    val pageNumber: Int
) : Parcelable
