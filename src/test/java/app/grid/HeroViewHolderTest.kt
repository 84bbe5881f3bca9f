/*
 * Binds HeroViewHolder to a hero grid item inflated from the real layout under Robolectric and
 * checks how the teasers are split up. The first teaser goes to the highlight frame, which holds
 * an article card and a partner card as its first two children. A "Partnercontent" type shows the
 * partner card, and the other teasers fill the column's adapter. Clicks on the card reach the
 * lambda given to the holder.
 */
package app.grid

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.grid.adapter.HeroViewHolder
import app.grid.model.GridItem
import app.grid.model.GridItemKind
import app.model.ArticleTeaser
import app.ui.binding.HeroBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import solidam.nedag.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeroViewHolderTest {

    /**
     * Only id and type vary, and every other field is null or false.
     */
    private fun teaser(id: Int, type: String) = ArticleTeaser(
        id, type, null, "Kop $id", "Intro $id", null, null, null, null, null, false, false
    )

    @Test
    fun partnerHighlightShowsThePartnerCardAndTheRestGoesToTheColumn() {
        val context: Context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.grid_component_hero, null, false)
        val highlight = view.findViewById<FrameLayout>(R.id.teaser_highlight)!!
        val column = view.findViewById<RecyclerView>(R.id.teasers_column)!!
        val clicked = mutableListOf<Any>()
        // The click lambda records whatever the holder passes, so the test can check which teaser
        // a click delivers.
        val holder = HeroViewHolder(HeroBinding(view, view, highlight, column)) { clicked += it }

        holder.bind(GridItem("c1", GridItemKind.Hero, listOf(teaser(1, "Partnercontent"), teaser(2, "Artikel"), teaser(3, "Artikel"))))

        // In the highlight frame, child 0 is the article card and child 1 the partner card.
        val (article, partner) = highlight.getChildAt(0) to highlight.getChildAt(1)
        assertEquals(View.GONE, article.visibility)
        assertEquals(View.VISIBLE, partner.visibility)
        // Three teasers minus the highlighted one leaves two, teasers 2 and 3, in the column.
        assertEquals(2, column.adapter!!.itemCount)
        partner.performClick()
        // Clicking the partner card delivers the highlighted teaser, id 1.
        assertEquals(listOf(1), clicked.map { (it as ArticleTeaser).articleId })
    }
}
