/*
 * Parcelable wrapper holding a teaser section's name.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeaserSection(val name: String) : Parcelable
