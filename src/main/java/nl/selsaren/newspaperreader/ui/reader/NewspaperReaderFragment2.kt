/*
 * Displays one newspaper issue as a horizontal page pager, a page overview grid and a teaser feed,
 * all driven by a ReaderViewModel built from the fragment arguments. Arguments, the view model and
 * the adapters are created lazily on first use, and providers are injected. onViewCreated wires
 * clicks and scrolls to view-model calls and subscribes the views to the view model's LiveData and
 * one-shot events, so state flows from the view model into adapters and views while user input
 * flows back. Tapping a page frame pushes an article pager onto the back stack, and that pager's
 * fragment result sends the reader back to a page.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import article.ArticlePagerFragment2

import articlereference.ArticleReference

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import feedlayout.ItemDecorationProvider
import feedlayout.LayoutManagerProvider
import feedlayout.SnapHelperProvider

import kotlinx.coroutines.launch

import event.observeEvent

import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperReaderBinding
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.model.internal.ArticleTarget
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderData
import nl.selsaren.newspaperreader.model.internal.ReaderPage

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

import overview.PageOverviewAdapter
import overview.PageOverviewItemDecoration

import nl.selsaren.pubble.MainActivity

import solidam.nedag.R

import teaser.TeaserAdapter

import util.combineLatest
import util.issueReference

import db.viewBinding

import webview.RecyclableWebViewProvider

import app.teaser2.SelectableItem
import section.selection.SectionSelectionFragment

class NewspaperReaderFragment : Fragment(R.layout.fragment_newspaper_reader), KoinComponent {
    /**
     * The lambda calls requireView(), so the first read must happen while the fragment has a view.
     */
    internal val binding by viewBinding {
        FragmentNewspaperReaderBinding.bind(
            requireView()
        )
    }

    /**
     * The issue id is required: checkNotNull throws IllegalStateException when the argument is
     * missing.
     */
    private val issueId by lazy {
        checkNotNull(requireArguments().getString(BUNDLE_KEY_ISSUE_ID))
    }

    /**
     * getInt yields 0 when the argument is absent; this id is the container that onFrameClicked
     * replaces.
     */
    private val fragmentContainerId by lazy {
        requireArguments().getInt(BUNDLE_KEY_FRAGMENT_CONTAINER_ID)
    }

    /**
     * getBoolean yields false when absent; the flag goes to the view model and gates
     * onRequestTeaserScroll.
     */
    private val pageToGridGestureEnabled by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_ENABLE_PAGE_TO_GRID_GESTURE)
    }

    /**
     * The parameters read the lazy arguments, so the first access to the view model needs
     * arguments to be set.
     */
    private val viewModel: ReaderViewModel by viewModel {
        parametersOf(issueId, pageToGridGestureEnabled)
    }

    private val layoutManagerProvider: LayoutManagerProvider by inject()

    private val itemDecorationProvider: ItemDecorationProvider by inject()

    private val snapHelperProvider: SnapHelperProvider by inject()

    /**
     * Lazy, so pageReaderListener, declared below, is initialised before the adapter captures it;
     * page focus and scaling are forwarded to the view model, and web views come from the injected
     * provider.
     */
    private val pageAdapter: PageAdapter by lazy {
        val recyclableWebViewProvider: RecyclableWebViewProvider by inject()
        PageAdapter(
            pageReaderListener,
            viewModel,
            viewModel::onPageFocusChanged,
            recyclableWebViewProvider::getRecyclableWebView,
            viewModel::onPageScaled,
        )
    }

    /**
     * Teaser clicks and render mode switches from the feed go straight to the view model.
     */
    private val teaserAdapter: TeaserAdapter by lazy {
        val imageLoader: E1.h_2 by inject()
        TeaserAdapter(
            imageLoader,
            viewModel::handleTeaserClicked,
            viewModel::setPaperRenderMode,
        )
    }

    private val overviewAdapter: PageOverviewAdapter by lazy {
        PageOverviewAdapter(this::onOverviewPageTapped)
    }

    /**
     * Moves focus to the tapped position first, then switches from the overview to the pager view.
     */
    private fun onOverviewPageTapped(position: Int, page: ReaderPage, half: PageHalf) {
        viewModel.focusOnPage(position)
        viewModel.showPagerView()
    }

    /**
     * Keeps the overview index in step with the cover: hiding the cover enables the index only in
     * paper mode, and showing it collapses the cover and disables the index.
     */
    private val scalingCoverListener = object : ScalingCoverView.Listener {
        override fun onCoverHidden() {
            // Uses the last replayed render mode; when none has been emitted, the comparison is
            // false and the index stays disabled.
            val paperMode = viewModel.renderMode.replayCache.lastOrNull() == RenderMode.Paper
            viewModel.isIndexEnabled.value = paperMode
        }

        override fun onCoverShown() {
            viewModel.isCoverExpanded.value = false
            viewModel.isIndexEnabled.value = false
        }
    }

    private val pageReaderListener: PageReaderView.Listener =
        object : PageReaderView.Listener {
            // Needs a loaded issue, otherwise checkNotNull throws; the target built from issue,
            // page, frame and render mode is passed to the article pager and then logged.
            override fun onFrameClicked(page: ReaderPage, pageFrame: PageFrame) {
                val magazine = viewModel.issue.value
                checkNotNull(magazine) { "Missing issue" }

                val target = ArticleTarget.create(magazine, page, pageFrame, page.renderMode)

                // The article pager replaces the whole container under a tag, and the back-stack
                // entry lets back return to this reader.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace<ArticlePagerFragment2>(
                        fragmentContainerId,
                        "ArticlePagerFragment",
                        bundleOf("extraTarget" to target),
                    )
                    addToBackStack(null)
                }

                // A target without a page number is logged with page 0.
                val reference = ArticleReference.OpenPaperReference(
                    target.pageNumber ?: 0,
                    issueReference(target.issue),
                    target.articleId,
                    target.articleTitle,
                )
                // Runs in the view model's coroutine scope, which is not tied to this fragment's
                // view lifecycle.
                viewModel.viewModelScope.launch {
                    viewModel.logOpenArticleFromPaper(reference)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the status and navigation bar insets so content stays clear of the
        // system bars.
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true, statusBars = true))
            .applyToView(binding.root)

        // Back pops the parent's back stack rather than finishing the activity.
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The title, subtitle and selection icon share one handler, so all three open the section
        // selection.
        val onSectionClicked = {
            viewModel.onSectionClicked()
        }
        binding.toolbarSectionTitle.setOnClickListener { onSectionClicked() }
        binding.toolbarSectionSubtitle.setOnClickListener { onSectionClicked() }
        binding.toolbarSectionSelectionIcon.setOnClickListener { onSectionClicked() }

        binding.menuActions.actionOverview.setOnClickListener {
            viewModel.onToggleOverview()
        }
        binding.menuActions.actionRenderMode.setOnClickListener {
            viewModel.onToggleRenderStyle()
        }

        // The pager takes the height of the laid out cover view
        binding.scalingCoverView.doOnLayout {
            binding.readerPager.layoutParams.height = it.height
        }

        binding.readerPager.adapter = pageAdapter
        binding.readerPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPageSelected(position)
                }
            }
        )
        binding.readerRecyclerView.adapter = overviewAdapter
        // Page tiles take one column and dividers take the whole row; with 3 columns, a divider
        // sits alone on its row and the pages after it start a new row.
        val columns = resources.getInteger(R.integer.issue_page_overview_columns)
        binding.readerRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            columns,
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemType = overviewAdapter.getItemViewType(position)
                    // The view type must be a valid ordinal of ViewType, otherwise the entries
                    // lookup throws.
                    val viewType = PageOverviewAdapter.ViewType.entries[itemType]
                    return when (viewType) {
                        PageOverviewAdapter.ViewType.Page -> 1
                        PageOverviewAdapter.ViewType.Divider -> columns
                    }
                }
            }
        }
        // Both spacings go to the overview decoration, which sets the gaps between grid tiles.
        val medium = resources.getDimensionPixelSize(R.dimen.news_article_horizontal_spacing)
        val small = resources.getDimensionPixelSize(R.dimen.news_article_horizontal_spacing_half)
        binding.readerRecyclerView.addItemDecoration(PageOverviewItemDecoration(medium, small))

        binding.feed.adapter = teaserAdapter
        binding.feed.layoutManager =
            layoutManagerProvider.create(requireContext(), binding.feed)
        binding.feed.addItemDecoration(itemDecorationProvider.create(requireContext()))
        // Reports the first visible teaser on every scroll callback; if the layout manager is not
        // a LinearLayoutManager (GridLayoutManager is one), nothing is reported.
        binding.feed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = (binding.feed.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: return
                viewModel.onFeedScrolled(position)
            }
        })

        binding.goNext.setOnClickListener {
            viewModel.onNavigationNext()
        }
        binding.goPrevious.setOnClickListener {
            viewModel.onNavigationPrevious()
        }

        // The article pager reports where the reader should return: a Half focus also restores the
        // half, a Whole focus only the page; a missing parcel does nothing.
        setFragmentResultListener("articleRequestKey") { _, bundle ->
            bundle.getParcelable(
                ArticlePagerFragment2.RESPONSE_KEY_ARTICLES,
                PageFocus::class.java
            )?.let {
                when (it) {
                    is PageFocus.Half -> viewModel.gotoPage(
                        pageIndex1Based = it.page.index,
                        half = it.half,
                        render = true
                    )

                    is PageFocus.Whole -> viewModel.gotoPage(
                        pageIndex1Based = it.page.index,
                        render = true
                    )
                }
            }
        }

        // The next/previous buttons are shown or hidden as one container.
        viewModel.isNavigationVisible.observe(viewLifecycleOwner) {
            binding.goNextPreviousContainer.isVisible = it
        }
        // Each reader data update refreshes both adapters and the cover view from the same page
        // list.
        viewModel.readerData.observe(viewLifecycleOwner, ::setViewPagerData)
        viewModel.feed.observe(viewLifecycleOwner, ::setFeed)

        // Only ShowPage events are acted on here.
        viewModel.events.observeEvent(viewLifecycleOwner, ::handleNewspaperReaderEvent)
        // The section title asks for the section sheet, which starts on the section being read.
        viewModel.navigationEvent.observeEvent(viewLifecycleOwner) { event ->
            if (event is NavigationEvent.OpenSections) {
                // Without a section title an empty string is used, and the same text fills both
                // fields of the initial item.
                val section = viewModel.sectionTitle.value.orEmpty()
                SectionSelectionFragment().apply {
                    arguments = bundleOf("bundle_key_initial_section" to SelectableItem(section, section))
                }.show(childFragmentManager, "SectionSelectionFragment")
            }
        }
        // Error and overview changes both recompute all visibilities together in
        // updateViewVisibilities.
        viewModel.isErrorLoadingMagazine.observe(viewLifecycleOwner) {
            updateViewVisibilities()
        }
        viewModel.isShowingOverview.observe(viewLifecycleOwner) {
            updateViewVisibilities()
        }
        // Scroll requests only bring the item into view, while focus requests below pin the item
        // to the top with offset 0.
        viewModel.overviewScrollPosition.observe(viewLifecycleOwner) {
            binding.readerRecyclerView.scrollToPosition(it)
        }
        viewModel.overviewFocusPosition.observe(viewLifecycleOwner) {
            (binding.readerRecyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                it, 0
            )
        }
        // The overview action is enabled only when the index is enabled and the mode is Paper; a
        // null index flag counts as false.
        combineLatest(viewModel.isIndexEnabled, viewModel.renderMode)
            .map { (isIndexEnabled, renderMode) ->
                isIndexEnabled == true && renderMode == RenderMode.Paper
            }
            .observe(viewLifecycleOwner) { isPaperMode ->
                binding.menuActions.actionOverview.isEnabled = isPaperMode
            }

        // The title is set both from sectionTitle and from section, so whichever emits last wins.
        viewModel.sectionTitle.observe(viewLifecycleOwner, binding.toolbarSectionTitle::setText)
        viewModel.section.observe(viewLifecycleOwner) {
            onSectionChanged(it)
        }
        viewModel.sectionSubtitle.observe(viewLifecycleOwner) {
            binding.toolbarSectionSubtitle.text = it
        }
        // Reading status events are routed back into the view model.
        viewModel.readingStatus.observeEvent(viewLifecycleOwner, viewModel::readingStatusChanged)
        viewModel.framesContourVisible.observe(viewLifecycleOwner, pageAdapter::toggleFramesContourVisibility)
        // Sets feed visibility directly, separately from the error and overview checks in
        // updateViewVisibilities.
        viewModel.isFeedVisible.observe(viewLifecycleOwner) {
            binding.feed.isVisible = it
        }
        viewModel.renderMode.observe(viewLifecycleOwner) {
            onRenderModeChanged(it)
        }

        viewModel.teaserScrollRequests.observeEvent(viewLifecycleOwner) {
            onRequestTeaserScroll(it)
        }
        viewModel.focusedData.observe(viewLifecycleOwner) {
            pageAdapter.setFocusedData(it)
        }
        // Each article event is shown once in the cover view.
        viewModel.articleToShow.observeEvent(viewLifecycleOwner) {
            binding.scalingCoverView.showArticle(it)
        }
        viewModel.shopTutorialRequested.observe(viewLifecycleOwner) {
            (activity as MainActivity).runShopTutorial()
        }
        // Zoom scale changes are pushed to every page through the adapter.
        viewModel.zoomScale.observe(viewLifecycleOwner) {
            pageAdapter.updateZoomScale(it)
        }
        binding.fullscreenButton.setOnClickListener {
            viewModel.onToggleFullscreen()
        }

        // The cover listener is attached after the observers, so its callbacks write into
        // view-model values that are already observed.
        binding.scalingCoverView.setListener(scalingCoverListener)
    }

    private fun handleNewspaperReaderEvent(event: NewspaperEvent) {
        if (event is NewspaperEvent.ShowPage) {
            showPage(event.page, event.half)
        }
    }

    /**
     * The pager and the overview grid get the same page list, so an overview position maps
     * directly to a pager position.
     */
    private fun setViewPagerData(readerData: ReaderData) {
        pageAdapter.submitList(readerData.pages)
        overviewAdapter.submitList(readerData.pages)
        binding.scalingCoverView.readerData = readerData
    }

    /**
     * Example: overview on, index enabled, no error gives grid shown, pager hidden, cover,
     * overview action and feed gone, and the loading bar shown while the pager is on item 0; with
     * an error, pager, cover, action, feed and loading bar are all hidden.
     */
    private fun updateViewVisibilities() {
        val binding = binding

        val isIndexEnabled = viewModel.isIndexEnabled.value == true
        val isShowingOverview = viewModel.isShowingOverview.value
        val isErrorLoadingMagazine = viewModel.isErrorLoadingMagazine.value == true

        // Until the view model provides the overview flag, visibilities are left unchanged.
        if (isShowingOverview == null) {
            return
        }

        val pages = binding.readerRecyclerView
        val readerPager = binding.readerPager
        val coverView = binding.scalingCoverView
        val feed = binding.feed
        val showOverviewAction = binding.menuActions.actionOverview
        val loadingBar = binding.progressbar

        // The overview only counts as shown when the index is enabled too.
        val overviewVisible = isShowingOverview && isIndexEnabled

        // Hide for overview
        pages.isVisible = overviewVisible

        // Hide for error or overview
        readerPager.isVisible = !isErrorLoadingMagazine && !overviewVisible

        // No overview action for error or while the overview is shown
        showOverviewAction.isGone = isErrorLoadingMagazine || overviewVisible

        coverView.isGone = isErrorLoadingMagazine || overviewVisible

        feed.isGone = isErrorLoadingMagazine || overviewVisible || viewModel.isFeedVisible.value != true

        // The loading bar shows whenever there is no error and the pager is on its first item.
        loadingBar.isVisible = !isErrorLoadingMagazine && readerPager.currentItem == 0
    }

    private fun setFeed(feed: List<Any>) {
        teaserAdapter.submitList(feed)
    }

    // Focuses the given half of a page and moves the pager and the cover view to that page
    private fun showPage(
        page: ReaderPage,
        half: PageHalf
    ) {
        // The focused half is stored before the reader data check, so it is updated even when the
        // cover has no data yet.
        viewModel.focusedHalf.value = half
        val readerData = binding.scalingCoverView.readerData ?: return
        // Pages are matched by page data id, not by object identity.
        val index = readerData.pages.indexOfFirst { it.pageData.id == page.pageData.id }
        // Jumps without animation so pager and cover land on the same page at once.
        binding.readerPager.setCurrentItem(index, false)
        binding.scalingCoverView.focusPage(
            index,
            page,
            half
        )
    }

    private fun onRequestTeaserScroll(teaserPosition: Int) {
        // Only with the gesture enabled and a parent ArticleGridFragment is the grid closed;
        // otherwise the request is ignored.
        if (pageToGridGestureEnabled) {
            (parentFragment as? ArticleGridFragment)?.animateClose()
        }
    }

    private fun onRenderModeChanged(renderMode: RenderMode) {
        // The when is exhaustive over RenderMode, so any new mode needs an icon here.
        binding.menuActions.actionRenderMode.setImageResource(
            when (renderMode) {
                RenderMode.Paper -> R.drawable.ic_dashboard
                RenderMode.Feed -> R.drawable.ic_newspaper
            }
        )
    }

    private fun onSectionChanged(section: TileModel.Section) {
        with(binding) {
            toolbarSectionTitle.text = section.title
            // The subtitle is hidden when it equals the title, for example title "Sport" and
            // subtitle "Sport", though its text is still set.
            toolbarSectionSubtitle.isVisible = section.title != section.subTitle
            toolbarSectionSubtitle.text = section.subTitle
        }
    }

    /**
     * The view model is released in onDestroy, not onDestroyView, so this runs once per fragment
     * instance after the framework teardown.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.release()
    }

    companion object {
        /**
         * These keys must match the argument keys used by whatever creates this fragment.
         */
        private const val BUNDLE_KEY_ISSUE_ID = "bundle_key_issue_id"
        private const val BUNDLE_KEY_FRAGMENT_CONTAINER_ID = "bundle_key_fragment_container_id"
        private const val BUNDLE_KEY_ENABLE_PAGE_TO_GRID_GESTURE =
            "bundle_key_enable_page_to_grid_gesture"
    }
}

/** The name the reader's split-out lambdas (app/listeners2) use for this fragment. */
typealias NewspaperReaderFragment2 = NewspaperReaderFragment
