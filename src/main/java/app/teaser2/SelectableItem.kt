/*
 * Parcelable pair of an id and a display name.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectableItem(val id: String, val name: String) : Parcelable
