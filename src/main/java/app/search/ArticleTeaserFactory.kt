/*
 * Inflates the search-result article teaser layout, binds its children by hand into a
 * ConstraintCardBinding and wraps that in an ArticleTeaserViewHolder that formats dates with this
 * adapter's formatter. The required child views are looked up in a fixed order, and the id about
 * to be checked is recorded before each lookup. That way the first absent view is the one named in
 * the thrown NullPointerException. viewType is ignored, so every row gets the same kind of holder.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.SearchResult
import app.format.DateFormatStyle
import app.grid.adapter.TeaserListAdapter
import app.ui.binding.ConstraintCardBinding
import app.ui.binding.ImagePairBinding
import app.ui.binding.PremiumTeaserBinding
import solidam.nedag.R
import java.util.Date

/**
 * Teaser adapter for search results; every item is shown as an article teaser
 * whose date is formatted by [dateFormatter].
 */
class ArticleTeaserFactory (screenCallbacks: (SearchResult) -> Unit, val dateFormatter : (DateFormatStyle, Date) -> String) : TeaserListAdapter(screenCallbacks) {
    /**
     * Throws instead of returning when the layout lacks any of the eight ids; for example, if
     * divider and horizontal_guideline exist but include_badges_and_subtitle does not, the message
     * names include_badges_and_subtitle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dateFormatter = this.dateFormatter
        val view = LayoutInflater.from(parent.context).inflate(R.layout.article_teaser_search_result, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.horizontal_guideline
            // Both guidelines are only checked for presence; the binding does not keep them.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.horizontal_guideline) != null) {
                missingId = R.id.include_badges_and_subtitle
                val badgesView = ViewBindings.findChildViewById<View>(view, R.id.include_badges_and_subtitle)
                if (badgesView != null) {
                    // The badges-and-subtitle include gets its own nested binding built from its
                    // root view.
                    val badges = PremiumTeaserBinding.bind(badgesView)
                    missingId = R.id.include_premium_icon
                    val premiumView = ViewBindings.findChildViewById<View>(view, R.id.include_premium_icon)
                    if (premiumView != null) {
                        // The premium include is itself an ImageView and fills both fields of the
                        // ImagePairBinding.
                        val premiumIcon = premiumView as ImageView
                        val premium = ImagePairBinding(premiumIcon, premiumIcon)
                        // The root is cast to ConstraintLayout, so a different root type fails
                        // here with ClassCastException rather than with the NullPointerException
                        // below.
                        val root = view as ConstraintLayout
                        missingId = R.id.teaser_footnote
                        val footnote = ViewBindings.findChildViewById<TextView>(view, R.id.teaser_footnote)
                        if (footnote != null) {
                            missingId = R.id.teaser_image
                            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.teaser_image)
                            if (image != null) {
                                missingId = R.id.teaser_title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.teaser_title)
                                if (title != null) {
                                    missingId = R.id.vertical_guideline
                                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guideline) != null) {
                                        val binding = ConstraintCardBinding(root, divider, badges, premium, footnote, image, title)
                                        return ArticleTeaserViewHolder(binding, dateFormatter)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
