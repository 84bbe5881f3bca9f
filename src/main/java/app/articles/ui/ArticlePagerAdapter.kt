/*
 * Supplies a ViewPager2 with one article fragment per TeaserItem in targetList, building each
 * page's fragment on demand through articleFragmentProvider.
 */
package app.articles.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.teaser2.TeaserItem
import model.ArticleRequest
import provider.ArticleFragmentProvider

class ArticlePagerAdapter(
    fragment: Fragment,
    val targetList: List<TeaserItem>,
    val articleFragmentProvider: ArticleFragmentProvider,
) : FragmentStateAdapter(
    fragment.g(),
    fragment.n0,
) {
    override fun createFragment(position: Int): Fragment {
        // position must lie in 0 until targetList.size, which getItemCount guarantees.
        val teaserItem: TeaserItem = targetList[position]
        val request = ArticleRequest(teaserItem.id)
        val newsItemFragment = articleFragmentProvider.create(request)
        val args = newsItemFragment.f ?: Bundle()
        // The page receives the whole TeaserItem under "article_key" as well as its id in the
        // ArticleRequest.
        args.putParcelable("article_key", targetList[position])
        newsItemFragment.X(args)
        return newsItemFragment
    }

    /**
     * targetList is stored as given, so the page count follows that list's size.
     */
    override fun getItemCount(): Int = targetList.size
}
