/*
 * Shows the open issue's articles in a ViewPager2, one WebView page per article, and reports the
 * page of each selected article back to the reader. When the view is created, a coroutine loads
 * the issue's articles and a map from article id to file URI from the repository. It hands both to
 * ArticleAdapter, then jumps to the target article without animation. The page-change callback
 * indexes the adapter's articles list, which submit fills. Each selection retitles the toolbar and
 * sets a fragment result under "articleRequestKey".
 */
package article

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import db.viewBinding
import java.io.File
import kotlinx.coroutines.launch
import newspaper.reader.ReaderArticle
import newspaper.repository.NewspaperRepository
import nl.selsaren.newspaperreader.databinding.FragmentArticlePagerBinding
import nl.selsaren.newspaperreader.model.internal.ArticleTarget
import nl.selsaren.newspaperreader.ui.reader.PageFocus
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import solidam.nedag.R

/**
 * The articles of the open issue, one a page, starting at the article of the tapped frame. Each
 * article shown is handed back to the reader as the page to focus when it returns.
 */
class ArticlePagerFragment2 : Fragment(R.layout.fragment_article_pager), KoinComponent {
    private val binding by viewBinding(FragmentArticlePagerBinding::bind)

    /**
     * Read lazily on first use. requireArguments throws when the fragment has no arguments, and
     * checkNotNull throws when "extraTarget" holds no ArticleTarget, so the fragment must be
     * created with one.
     */
    private val target by lazy {
        checkNotNull(requireArguments().getSerializable("extraTarget", ArticleTarget::class.java))
    }

    private val repository: NewspaperRepository by inject()

    /**
     * Belongs to the fragment rather than the view, and the view's pager is attached to it in
     * onViewCreated.
     */
    private val adapter = ArticleAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position indexes the list that submit set. The bundle under
                // RESPONSE_KEY_ARTICLES carries that article's page number as a whole-page focus.
                val article = adapter.articles[position]
                binding.toolbar.title = article.title
                // The reader is on the back stack: it gets the last result when it starts again.
                setFragmentResult(
                    "articleRequestKey",
                    bundleOf(RESPONSE_KEY_ARTICLES to PageFocus.Whole(PageFocus.Page(article.pageNumber))),
                )
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            val issue = target.issue
            // A failed load becomes an empty list, so the pager is left empty instead of the
            // coroutine throwing.
            val articles = repository.getArticles(issue.id).getOrElse { emptyList() }
            // Article bodies are html files in the unpacked issue's folder.
            val urls = repository.getArticleList(issue.id).orEmpty().associate {
                // Keyed by article id, which onBindViewHolder looks up. If two entries share an
                // id, associate keeps the later one.
                it.articleId to Uri.fromFile(File(issue.filePath, it.relativePath)).toString()
            }
            adapter.submit(articles, urls)
            // The exact article id wins. If it is absent, the first article on the target's page
            // is used. For example, with no matching id, target page 3 and articles on pages 1, 3,
            // 3, start is 1. If nothing matches, indexOfFirst gives -1.
            val start = articles.indexOfFirst { it.id == target.articleId }.takeIf { it >= 0 }
                ?: articles.indexOfFirst { it.pageNumber == target.pageNumber }
            // The clamp turns -1 into the first page, and false skips the scroll animation.
            binding.viewPager.setCurrentItem(start.coerceAtLeast(0), false)
        }
    }

    /** One web view per article, loading its html file; an article without one stays blank. */
    private class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {
        /**
         * Only submit replaces this list, and it replaces urls in the same call, so the two
         * describe the same issue.
         */
        var articles: List<ReaderArticle> = emptyList()
            private set
        private var urls: Map<String, String> = emptyMap()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(articles: List<ReaderArticle>, urls: Map<String, String>) {
            this.articles = articles
            this.urls = urls
            // The whole list is replaced at once without a diff, which is why the lint warning is
            // suppressed.
            notifyDataSetChanged()
        }

        class ViewHolder(val webView: WebView) : RecyclerView.ViewHolder(webView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val webView = WebView(parent.context)
            webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webView.settings.allowFileAccess = true
            return ViewHolder(webView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // An article with no url entry loads about:blank, which also clears a recycled WebView
            // of the article it showed before.
            holder.webView.loadUrl(urls[articles[position].id] ?: "about:blank")
        }

        override fun getItemCount() = articles.size
    }

    companion object {
        const val RESPONSE_KEY_ARTICLES = "response_key_articles"
    }
}
