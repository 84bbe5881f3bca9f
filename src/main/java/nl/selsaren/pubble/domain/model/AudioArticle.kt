/*
 * Immutable article record that Parcelize lets travel in a Bundle. @Keep stops code shrinking from
 * removing or renaming it, and the nullable fields may be absent.
 */
package nl.selsaren.pubble.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class AudioArticle(
    val articleId: Int,
    val articleType: String,
    val publicationDate: Date?,
    val imageUrl: String?,
    val title: String,
    val subtitle: String?,
    val articleStatus: String,
    val isLiveBlog: Boolean,
    val articleSource: String?,
    val articleCategory: String?,
    val articleSubCategory: String?,
    val classificationArticleType: String?,
) : Parcelable
