/*
 * Runs the reader screen for one issue. It loads the issue, its page content and its article
 * teasers from the repository and exposes them as LiveData for the pager, the teaser feed, the
 * header and the section sheet. The reading position is kept in currentPageFrame (0-based page
 * plus tab index) and in currentPageIndex; updateCurrentPage and gotoPage move it, and
 * onPageChanged saves it and emits a GoToPage navigation event, which the events mediator turns
 * into a ShowPage event. The render mode flow (Paper or Feed) decides whether the header shows a
 * page's section name or a feed tab label, and whether the navigation buttons and the fullscreen
 * option can appear. Two coroutines in init load the data, and mapPageNumberToTabIndex returns 0
 * until both the issue state and the tabs are set.
 */
package nl.selsaren.newspaperreader.ui.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.date.DateFormatter
import event.Event
import events.Quintuple
import issue.Newspaper
import issue.ReaderEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import listeners.FlipDirection
import listeners.PageSelection
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.RenderMode
import app.pageview.PageListener
import newspaper.repository.AccessibilityStatus
import newspaper.repository.NewspaperRepository
import teaser.IssueState
import teaser.PageState
import teaser.Side
import util.combineLiveData
import util.formatIssueDate
import util.updateValue
import kotlin.math.roundToInt
import app.reader.ReaderEvent as TrackerEvent
import articlereference.ArticleReference
import java.util.Date
import newspaper.reader.ReaderArticle
import newspaper.reader.Section
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderData
import nl.selsaren.newspaperreader.model.internal.ReaderPage

/**
 * issueId selects the issue in every repository call; fullscreenAllowed seeds
 * _validatePageVisibility and is applied again on each page change.
 */
class ReaderViewModel(
    private val issueId: String,
    internal val newspaperRepository: NewspaperRepository,
    private val readerEventsTracker: PageListener,
    private val fullscreenAllowed: Boolean,
    private val displayDateFormatter: DateFormatter,
    private val accessibilityRepository: AccessibilityStatus,
) : ViewModel() {

    private var navigationJob: Job? = null
    /**
     * The pending hide timer from showNavigationButtons. It is cancelled before a new one starts,
     * so at most one timer runs at a time; onToggleFullscreen and release also cancel it.
     */
    private var navigationButtonsJob: Job? = null
    /**
     * The 0-based page last passed to onPageChanged. gotoPage is 1-based, so at index 4
     * onNavigationNext calls gotoPage(6), which lands on index 5, and onNavigationPrevious calls
     * gotoPage(4), which lands on index 3.
     */
    private var currentPageIndex = 0
    /**
     * The pending save of the reading position. Each page change cancels it before launching a new
     * one, so fast flips only save the latest page unless an earlier save has already finished.
     */
    private var currentPageJob: Job? = null
    /**
     * A one-shot jump target for the feed, holding a tab index rather than a page index.
     */
    private val _pageIndex = MutableLiveData<Event<Int>>()
    val pageIndex: LiveData<Event<Int>> = _pageIndex
    /**
     * Started eagerly with false so that .value can be read synchronously in showNavigationButtons
     * and when _showNavigationButton is seeded.
     */
    private val _isFullscreen = newspaperRepository.observeIsLoading().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = false
    )

    private val _initializationState = MutableLiveData<IssueState>()
    val initializationState: LiveData<IssueState> = _initializationState

    private val _newspaperData = MutableLiveData<Newspaper>()
    val newspaperData: LiveData<Newspaper> = _newspaperData

    private val _sectionFilterOptions = MutableLiveData<List<SectionTab>?>()
    val sectionFilterOptions: LiveData<List<SectionTab>?> = _sectionFilterOptions

    /**
     * Emits a function instead of a string, and each call formats the date that newspaperData
     * holds at that moment.
     */
    val formattedIssueDate: LiveData<() -> String> = newspaperData.map { ::formatDate }

    /**
     * pageIndex is the 0-based page and sectionIndex is an index into sectionFilterOptions.
     */
    val currentPageFrame = MutableLiveData(PageSelection.INITIAL)

    val lastNavigationDirection = MutableLiveData(Side.LEFT)

    /**
     * Set only by navigation-triggered moves in updateCurrentPage: LEFT when moving forward or
     * staying on the same page, RIGHT when moving back.
     */
    val _previousNavigationDirection = MutableLiveData(Side.LEFT)

    private val _navigationEvent = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvent: MutableLiveData<Event<NavigationEvent>> = _navigationEvent

    val _isFullscreenRequested = MutableLiveData(false)

    val hasMultipleSections: LiveData<Boolean> = initializationState.map { it.sections.size > 1 }

    private val _isPageFlippingEnabled = MutableLiveData(true)

    /**
     * The liveData builder runs the suspend call once, the first time the value is observed.
     */
    val supportedRenderModes = liveData {
        emit(newspaperRepository.getSupportedRenderModes())
    }
    /**
     * Replay 1 gives late collectors the latest mode, including the init collector and the
     * replayCache fallback in currentRenderMode. WhileSubscribed stops the upstream flow when
     * nothing collects it.
     */
    val renderMode = newspaperRepository.observeRenderMode().shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1
    )
    /**
     * Stays null until it is observed and renderMode emits, which is why currentRenderMode needs
     * fallbacks.
     */
    private val _renderMode = renderMode.asLiveData()

    // Emits once all five sources have a value, and again whenever any of them changes.
    val headerViewTitle: LiveData<String> = MediatorLiveData<Quintuple<IssueState, PageSelection, Side, RenderMode, List<SectionTab>>>().apply {
        // Seeds the tuple once at construction from the current values. Usually some of them are
        // still null, so nothing is emitted until a source fires.
        val issueState = initializationState.value
        val pageSelection = currentPageFrame.value
        val side = lastNavigationDirection.value
        val mode = _renderMode.value
        val tabs = sectionFilterOptions.value
        if (issueState != null && pageSelection != null && side != null && mode != null && tabs != null) {
            updateValue(Quintuple(issueState, pageSelection, side, mode, tabs))
        }
        // Each of the five sources rebuilds the tuple from its new value plus the other four
        // current values, and emits only when none of them is null.
        addSource(initializationState) { changedIssueState ->
            val currentSelection = currentPageFrame.value
            val currentSide = lastNavigationDirection.value
            val currentMode = _renderMode.value
            val currentTabs = sectionFilterOptions.value
            if (changedIssueState != null && currentSelection != null && currentSide != null && currentMode != null && currentTabs != null) {
                updateValue(Quintuple(changedIssueState, currentSelection, currentSide, currentMode, currentTabs))
            }
        }
        addSource(currentPageFrame) { changedSelection ->
            val currentIssueState = initializationState.value
            val currentSide = lastNavigationDirection.value
            val currentMode = _renderMode.value
            val currentTabs = sectionFilterOptions.value
            if (currentIssueState != null && changedSelection != null && currentSide != null && currentMode != null && currentTabs != null) {
                updateValue(Quintuple(currentIssueState, changedSelection, currentSide, currentMode, currentTabs))
            }
        }
        addSource(lastNavigationDirection) { changedSide ->
            val currentIssueState = initializationState.value
            val currentSelection = currentPageFrame.value
            val currentMode = _renderMode.value
            val currentTabs = sectionFilterOptions.value
            if (currentIssueState != null && currentSelection != null && changedSide != null && currentMode != null && currentTabs != null) {
                updateValue(Quintuple(currentIssueState, currentSelection, changedSide, currentMode, currentTabs))
            }
        }
        // Adding _renderMode here also makes it observed whenever headerViewTitle is observed, so
        // its value gets filled in.
        addSource(_renderMode) { changedMode ->
            val currentIssueState = initializationState.value
            val currentSelection = currentPageFrame.value
            val currentSide = lastNavigationDirection.value
            val currentTabs = sectionFilterOptions.value
            if (currentIssueState != null && currentSelection != null && currentSide != null && changedMode != null && currentTabs != null) {
                updateValue(Quintuple(currentIssueState, currentSelection, currentSide, changedMode, currentTabs))
            }
        }
        addSource(sectionFilterOptions) { changedTabs ->
            val currentIssueState = initializationState.value
            val currentSelection = currentPageFrame.value
            val currentSide = lastNavigationDirection.value
            val currentMode = _renderMode.value
            if (currentIssueState != null && currentSelection != null && currentSide != null && currentMode != null && changedTabs != null) {
                updateValue(Quintuple(currentIssueState, currentSelection, currentSide, currentMode, changedTabs))
            }
        }
    }.map { (content, position, _, renderMode, filterState) ->
        val fileMode = renderMode == RenderMode.Feed
        val showsAll = filterState.getOrNull(0) == SectionTab.Default.All
        if (fileMode) {
            when {
                showsAll -> ""
                else -> filterState.getOrNull(position.sectionIndex)?.label ?: return@map ""
            }
        } else {
            content.pages?.getOrNull(position.pageIndex)?.section?.name ?: return@map ""
        }
    }

    /**
     * An empty title, such as when there are no sections or the lookup misses, hides the section
     * title.
     */
    val displaySectionTitle: LiveData<Boolean> = headerViewTitle.map { it.isNotEmpty() }

    /**
     * Starts at fullscreenAllowed; updateCurrentPage clears it on advert pages.
     */
    val _validatePageVisibility = MutableLiveData(fullscreenAllowed)
    /**
     * True only while the repository's observeDownloadOnWifi flow emits true, page flipping is
     * enabled and the mode is Paper. combine emits nothing until both flows have emitted once.
     */
    val isFullscreenOptionEnabled: LiveData<Boolean> = combine(
        newspaperRepository.observeDownloadOnWifi(),
        _isPageFlippingEnabled.combineLiveData(_renderMode).map { (flippingEnabled, mode) ->
            flippingEnabled && mode == RenderMode.Paper
        }.asFlow()
    ) { a, b ->
        a && b
    }.asLiveData()
    val _isOwnerPrompted = MutableLiveData(false)

    /**
     * The AND of the same repository flow and _isOwnerPrompted.
     */
    val isFullscreen: LiveData<Boolean> = combine(
        newspaperRepository.observeDownloadOnWifi(),
        _isOwnerPrompted.asFlow()
    ) { a, b ->
        a && b
    }.asLiveData()

    /**
     * hasPendingUpdates is evaluated once, the first time this is observed.
     */
    val areFramesContourVisible = liveData {
        emit(newspaperRepository.hasPendingUpdates())
    }

    /**
     * Seeded from the StateFlow's value at construction, which starts at false.
     */
    private val _showNavigationButton = MutableLiveData(_isFullscreen.value)

    /**
     * currentPageIndex and pageCount are read only when one of the two sources changes.
     * updateCurrentPage keeps the buttons current by setting _isPageFlippingEnabled and then
     * calling showNavigationButtons. With 10 pages, index 0 gives NEXT, index 9 gives PREVIOUS and
     * any other index gives BOTH.
     */
    val navigationButtons: LiveData<FlipDirection> = _showNavigationButton.combineLiveData(_isPageFlippingEnabled).map {
        (show, canFlip) ->
        when {
            show!! && canFlip!! -> when {
                currentPageIndex == 0 -> FlipDirection.NEXT
                currentPageIndex == initializationState.value?.pageCount?.minus(1) -> FlipDirection.PREVIOUS
                else -> FlipDirection.BOTH
            }
            else -> FlipDirection.NONE
        }
    }

    private val _articleFrameShowState = MutableLiveData<Event<Pair<PageState, PageFrame?>>>()
    val articleFrameShowState: LiveData<Event<Pair<PageState, PageFrame?>>> = _articleFrameShowState

    /**
     * pageNumber is 1-based. distinctUntilChanged drops a summary equal to the previous one before
     * it is wrapped in an Event, so a repeat is not delivered as a new event.
     */
    val pageFrameEvents = headerViewTitle.combineLiveData(currentPageFrame).combineLiveData(newspaperData).map { (titleAndPosition, newspaper) ->
        val (sectionTitle, position) = titleAndPosition
        ReaderEvent.IssueSummary(
            pageNumber = position.pageIndex + 1,
            issueDate = formatIssueDate(newspaper.date),
            sectionName = sectionTitle,
            issueDateMillis = newspaper.date
        )
    }.distinctUntilChanged().map { Event(it) }

    /**
     * Null when the issue state has no pages.
     */
    private val _navProgressPercent = MutableLiveData<Int?>(0)
    val navProgressPercent: LiveData<Int?> = _navProgressPercent

    /**
     * Set in Feed mode: true only when real section tabs exist.
     */
    private val _scrollToTop = MutableLiveData(true)
    val scrollToTop: LiveData<Boolean> = _scrollToTop

    /** The issue being read, as the reader screen names it. */
    val issue: LiveData<Newspaper> = newspaperData

    /** The unpacked issue's pages as the pager shows them, each in the current render mode. */
    val readerData: LiveData<ReaderData> = initializationState.combineLiveData(_renderMode).map { (data, mode) ->
        ReaderData(issueId, data.pages.mapIndexed { i, page -> ReaderPage(i + 1, page, mode, data.frames[i + 1].orEmpty()) })
    }

    /** No unpacked issue to read. */
    val isErrorLoadingMagazine: LiveData<Boolean> = initializationState.map { state: IssueState? -> state == null }

    /** The teaser feed: each section's header followed by its articles, in the order of the filter tabs. */
    val feed: LiveData<List<Any>> = sectionFilterOptions.map { tabs ->
        tabs.orEmpty().mapNotNull { tab ->
            when (tab) {
                is SectionTab.Header -> Section(tab.sectionName)
                is SectionTab.Item -> ReaderArticle(tab.articleId, tab.title, tab.pageIndex, Section(tab.sectionName), tab.thumbnailUrl)
                else -> null
            }
        }
    }

    val isIndexEnabled = MutableLiveData(true)
    val isCoverExpanded = MutableLiveData(false)
    /**
     * The half of a page that has focus. gotoPage and onPageFocusChanged set it, and it is read
     * when a ShowPage event is built.
     */
    val focusedHalf = MutableLiveData(PageHalf.Left)

    private val _isShowingOverview = MutableLiveData(false)
    val isShowingOverview: LiveData<Boolean> = _isShowingOverview

    /**
     * The arrows are visible for any FlipDirection other than NONE.
     */
    val isNavigationVisible: LiveData<Boolean> = navigationButtons.map { it != FlipDirection.NONE }

    /**
     * The feed is shown only in Feed mode; it stays hidden while the mode is still unknown.
     */
    val isFeedVisible: LiveData<Boolean> = _renderMode.map { it == RenderMode.Feed }

    val framesContourVisible: LiveData<Boolean> = areFramesContourVisible

    /** The overview follows the page being read. */
    val overviewScrollPosition: LiveData<Int> = currentPageFrame.map { it.pageIndex }

    /**
     * Set to currentPageIndex only when the overview opens, so the overview starts on the page
     * being read.
     */
    private val _overviewFocusPosition = MutableLiveData<Int>()
    val overviewFocusPosition: LiveData<Int> = _overviewFocusPosition

    /**
     * The same title as the header, under the section sheet's name.
     */
    val sectionTitle: LiveData<String> = headerViewTitle

    /** The issue's date under the section title. */
    val sectionSubtitle: LiveData<String> = formattedIssueDate.map { it() }

    /**
     * Pairs the header title with the formatted issue date for the section tile.
     */
    val section: LiveData<TileModel.Section> = headerViewTitle.combineLiveData(sectionSubtitle).map { (title, subTitle) ->
        TileModel.Section(title, subTitle)
    }

    /**
     * The same one-shot summaries as pageFrameEvents, handed to readingStatusChanged by the
     * screen.
     */
    val readingStatus: LiveData<Event<ReaderEvent.IssueSummary>> = pageFrameEvents

    /** The feed's jumps to a section, as the screen receives them. */
    val teaserScrollRequests: LiveData<Event<Int>> = pageIndex

    /** The page being read (1-based) and its focused half. */
    val focusedData: LiveData<Pair<Int, PageHalf>> = currentPageFrame.combineLiveData(focusedHalf).map { (selection, half) ->
        selection.pageIndex + 1 to half
    }

    /**
     * One-shot request to open a teaser that was tapped in the feed.
     */
    private val _articleToShow = MutableLiveData<Event<ReaderArticle>>()
    val articleToShow: LiveData<Event<ReaderArticle>> = _articleToShow

    private val _shopTutorialRequested = MutableLiveData<Unit>()
    val shopTutorialRequested: LiveData<Unit> = _shopTutorialRequested

    /**
     * The latest zoom factor reported by onPageScaled.
     */
    private val _zoomScale = MutableLiveData<Float>()
    val zoomScale: LiveData<Float> = _zoomScale

    /** The section sheet's names for the reader's state (it shares this view model with the reader). */
    val issueState: LiveData<IssueState> = initializationState
    /**
     * These are the same objects as the reader's own fields, so writes through lastSide,
     * mutablePageIndex or mutableFullscreen change the reader's state directly.
     */
    val sections: LiveData<List<SectionTab>?> = sectionFilterOptions
    val newspaper: LiveData<() -> String> = formattedIssueDate
    val lastSide: MutableLiveData<Side> = lastNavigationDirection
    val mutablePageIndex: MutableLiveData<Event<Int>> = _pageIndex
    val mutableFullscreen: MutableLiveData<Boolean> = _isFullscreenRequested

    /** A page to go to (or the first page of a section picked in the section sheet) becomes the page to show, with the half that has the focus. */
    val events: LiveData<Event<NewspaperEvent>> = MediatorLiveData<Event<NewspaperEvent>>().apply {
        // Only GoToPage and ToSection carry a page; OpenSections is ignored. The page is taken
        // from readerData, which has a value only while it is observed, or else built from the
        // issue state. If neither has that index, nothing is emitted.
        addSource(navigationEvent) { event ->
            val target = event.value
            val index = (target as? NavigationEvent.GoToPage)?.page ?: (target as? NavigationEvent.ToSection)?.page ?: return@addSource
            val page = readerPage(index) ?: return@addSource
            value = Event(NewspaperEvent.ShowPage(page, focusedHalf.value ?: PageHalf.Left))
        }
    }

    init {
        viewModelScope.launch {
            // A missing issue throws inside this coroutine, and the rest of this block does not
            // run.
            val newspaper = newspaperRepository.getIssueByName(issueId) ?: error("Unable to retrieve given newspaper")
            _newspaperData.value = newspaper
            // Runs before the tab index is mapped below, because mapPageNumberToTabIndex searches
            // the tabs. If the other coroutine has not yet set the issue state, the mapping falls
            // back to 0.
            loadArticlesForIssue()
            newspaper.currentPage.let { pageNumber ->
                _pageIndex.value = Event(mapPageNumberToTabIndex(pageNumber))
                // The stored page equals the loaded one here, so no save happens. The call still
                // sets currentPageIndex and emits GoToPage.
                onPageChanged(pageNumber)
                currentPageFrame.value = PageSelection(pageNumber, mapPageNumberToTabIndex(pageNumber))
            }
        }

        viewModelScope.launch {
            // The issue state is set before the mode collection starts, so every emission below
            // sees the loaded pages.
            _initializationState.value = newspaperRepository.getArticleContent(issueId)
            // Emits once both flows have emitted, and again each time either one changes.
            combine(
                newspaperRepository.observeLoggedIn(),
                renderMode
            ) { loggedIn, mode ->
                loggedIn to mode
            }.collect { (loggedIn, mode) ->
                val size = newspaperRepository.getSupportedRenderModes().size
                // Sections open on their own only when logged out with more than one supported
                // render mode. This check repeats on every login or render-mode change.
                if (!loggedIn && size > 1) {
                    _navigationEvent.value = Event(NavigationEvent.OpenSections)
                }

                // In Paper mode, GoToPage is emitted again for the current page so the pager lines
                // up after a mode switch. In Feed mode, the feed jumps to the current section's
                // tab.
                currentPageFrame.value?.let {
                    when (mode) {
                        RenderMode.Paper -> {
                            _navigationEvent.value = Event(NavigationEvent.GoToPage(it.pageIndex))
                        }
                        RenderMode.Feed -> {
                            val firstTab = _sectionFilterOptions.value?.firstOrNull()
                            // True once real teasers are loaded, because the fallback list starts
                            // with Default.All. With tabs [Header Sport, …] and sectionIndex 3 it
                            // jumps to 3; with [All] it jumps to 0.
                            val multipleSections = firstTab != null && firstTab != SectionTab.Default.All
                            _scrollToTop.value = multipleSections
                            val toIndex = if (multipleSections) it.sectionIndex else 0
                            _pageIndex.value = Event(toIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed or empty result gives the single All tab. Otherwise groupBy keeps each section's
     * first-appearance order, and each group yields a Header followed by its Items. For example,
     * articles A (Sport), B (News), C (Sport) give Header Sport, A, C, Header News, B. The Item
     * pageIndex is stored as given; onFeedScrolled subtracts 1 from it.
     */
    private suspend fun loadArticlesForIssue() {
        val articles = newspaperRepository.getArticles(issueId).getOrNull()
        _sectionFilterOptions.value = if (articles.isNullOrEmpty()) {
            listOf(SectionTab.Default.All)
        } else {
            buildList {
                articles
                    .groupBy { it.section!!.name }
                    .forEach { (sectionName, sectionTeasers) ->
                        add(SectionTab.Header(sectionName, sectionName))
                        addAll(sectionTeasers.map { teaser ->
                            SectionTab.Item(
                                pageIndex = teaser.pageNumber,
                                articleId = teaser.id,
                                sectionName = sectionName,
                                thumbnailUrl = teaser.thumbnail,
                                title = teaser.title
                            )
                        })
                    }
            }
        }
    }

    /**
     * Reads the date at call time; before the issue loads, a null date is passed to the formatter.
     */
    private fun formatDate(): String = displayDateFormatter.format(newspaperData.value?.date)

    /**
     * Returns the index of the first Header whose label matches the page's section name, ignoring
     * case. It returns 0 when the state, the page or the section is missing, and when nothing
     * matches, because -1 is coerced to 0. With tabs [Header Sport, Item, Item, Header News], a
     * page in "news" maps to 3.
     */
    private fun mapPageNumberToTabIndex(pageNumber: Int): Int {
        val initState = _initializationState.value ?: return 0
        val pageState = initState.pages?.getOrNull(pageNumber) ?: return 0
        val section = pageState.section
        val sectionName = section?.name ?: return 0
        return _sectionFilterOptions.value.orEmpty().indexOfFirst {
            it.label.equals(sectionName, ignoreCase = true) && it is SectionTab.Header
        }.coerceAtLeast(0)
    }

    fun updateCurrentPage(value: Int, isNavigationTriggered: Boolean) {
        val latestNavigation = currentPageFrame.value
        // The direction is worked out before currentPageFrame is overwritten, because it compares
        // against the old page.
        if (isNavigationTriggered) {
            _previousNavigationDirection.value = if (value >= (latestNavigation?.pageIndex ?: 0)) Side.LEFT else Side.RIGHT
        }
        currentPageFrame.value = PageSelection(value, mapPageNumberToTabIndex(value))
        val pageList = _initializationState.value
        val selectedPage = pageList?.pages?.get(value)
        val isAdPage = (selectedPage is PageState.Advert)
        onPageChanged(value)
        val isPaper = _renderMode.value == RenderMode.Paper
        // Flipping is allowed only on non-advert pages in Paper mode. This value feeds
        // navigationButtons and isFullscreenOptionEnabled.
        _isPageFlippingEnabled.value = !isAdPage && isPaper
        _validatePageVisibility.value = !isAdPage && fullscreenAllowed
        val totalPages = _initializationState.value?.pages?.size ?: 0
        // Page value + 1 over the total, capped at 100. For example, value 4 of 10 pages gives 5 /
        // 10 * 100 = 50.
        _navProgressPercent.value = if (totalPages > 0) ((value + 1).coerceAtMost(totalPages).toDouble() / totalPages * 100).roundToInt() else null
        // Called last so the timer sees the updated flipping state.
        showNavigationButtons()
    }

    /**
     * Does nothing until the issue has loaded. It compares against the page stored in the loaded
     * issue, which this method does not update.
     */
    fun onPageChanged(page: Int) {
        val article = _newspaperData.value ?: return
        currentPageIndex = page
        _navigationEvent.value = Event(NavigationEvent.GoToPage(page))
        if (article.currentPage != page) {
            currentPageJob?.cancel()
            currentPageJob = viewModelScope.launch {
                newspaperRepository.saveArticle(
                    article.copy(currentPage = page)
                )
            }
        }
    }

    fun showNavigationButtons() {
        // Only in fullscreen: shows the buttons, and after 3 seconds keeps them only when
        // accessibility is enabled and the mode is Paper. Each call cancels the earlier timer, so
        // the 3 seconds restart.
        if (_isFullscreen.value) {
            navigationButtonsJob?.cancel()
            navigationButtonsJob = viewModelScope.launch {
                _showNavigationButton.value = true
                delay(3000)
                _showNavigationButton.value = accessibilityRepository.isEnabled() && _renderMode.value == RenderMode.Paper
            }
        }
    }

    /**
     * Prefers the prepared readerData page and otherwise builds one without frames, using a
     * 1-based number.
     */
    private fun readerPage(index: Int): ReaderPage? = readerData.value?.pages?.getOrNull(index)
        ?: _initializationState.value?.pages?.getOrNull(index)?.let { ReaderPage(index + 1, it, currentRenderMode()) }

    /**
     * Falls back from the LiveData value to the flow's replay cache, and then to Paper.
     */
    private fun currentRenderMode() = _renderMode.value ?: renderMode.replayCache.lastOrNull() ?: RenderMode.Paper

    /**
     * A user swipe: not navigation-triggered, so the direction is left unchanged.
     */
    fun onPageSelected(position: Int) {
        updateCurrentPage(position, false)
    }

    /** Moves to a page (1-based); without render only the page and half are noted. */
    fun gotoPage(pageIndex1Based: Int, half: PageHalf = PageHalf.Left, render: Boolean) {
        val index = pageIndex1Based - 1
        // Pages that are out of range or not loaded are ignored; for example, gotoPage(1) checks
        // index 0.
        if (_initializationState.value?.pages?.getOrNull(index) == null) return
        focusedHalf.value = half
        if (render) {
            updateCurrentPage(index, true)
        } else {
            // Only the selection changes: no navigation event, no save and no progress update.
            currentPageFrame.value = PageSelection(index, mapPageNumberToTabIndex(index))
        }
    }

    fun focusOnPage(position: Int) {
        // Converts the 0-based position to gotoPage's 1-based number.
        gotoPage(position + 1, render = true)
    }

    fun onNavigationNext() {
        gotoPage(currentPageIndex + 2, render = true)
    }

    fun onNavigationPrevious() {
        gotoPage(currentPageIndex, render = true)
    }

    fun onToggleOverview() {
        // A null value counts as hidden, so the first toggle opens the overview.
        val showing = _isShowingOverview.value != true
        if (showing) _overviewFocusPosition.value = currentPageIndex
        _isShowingOverview.value = showing
    }

    fun showPagerView() {
        _isShowingOverview.value = false
    }

    fun onSectionClicked() {
        _navigationEvent.value = Event(NavigationEvent.OpenSections)
    }

    /** Paper and Feed take turns; the mode is kept for later issues. */
    fun onToggleRenderStyle() {
        // Only the repository is written. The new mode comes back through renderMode, which runs
        // the init collector and the header again.
        val next = if (currentRenderMode() == RenderMode.Paper) RenderMode.Feed else RenderMode.Paper
        viewModelScope.launch { newspaperRepository.setRenderMode(next) }
    }

    fun setPaperRenderMode() {
        viewModelScope.launch { newspaperRepository.setRenderMode(RenderMode.Paper) }
    }

    /** The navigation buttons show in full screen. */
    fun onToggleFullscreen() {
        // The timer is cancelled so the buttons follow the fullscreen state at once, without a
        // pending hide.
        val fullscreen = _isFullscreenRequested.value != true
        _isFullscreenRequested.value = fullscreen
        navigationButtonsJob?.cancel()
        _showNavigationButton.value = fullscreen
    }

    /** The feed's top row sets the section (and the page of its article) being read. */
    fun onFeedScrolled(position: Int) {
        val tabs = _sectionFilterOptions.value.orEmpty()
        // The section is the nearest Header at or above position. The page comes from the Item at
        // position minus 1, or else stays the current page. With tabs [Header, Item page 3, Item
        // page 5], position 2 gives section 0 and page index 4.
        val sectionIndex = (position downTo 0).firstOrNull { tabs.getOrNull(it) is SectionTab.Header } ?: 0
        val pageIndex = (tabs.getOrNull(position) as? SectionTab.Item)?.pageIndex?.minus(1)
            ?: currentPageFrame.value?.pageIndex ?: 0
        currentPageFrame.updateValue(PageSelection(pageIndex, sectionIndex))
    }

    fun handleTeaserClicked(article: ReaderArticle) {
        _articleToShow.value = Event(article)
    }

    fun onPageFocusChanged(page: ReaderPage, half: PageHalf) {
        focusedHalf.updateValue(half)
    }

    fun onPageScaled(scale: Float) {
        _zoomScale.updateValue(scale)
    }

    fun readingStatusChanged(summary: ReaderEvent.IssueSummary) {
        // Logs the 1-based page with the current time.
        readerEventsTracker.onItemSelected(TrackerEvent.PageChanged(summary.pageNumber, Date()))
    }

    suspend fun logOpenArticleFromPaper(reference: ArticleReference) {
        // Only OpenPaperReference clicks are logged; other references return without logging.
        val articleId = (reference as? ArticleReference.OpenPaperReference)?.articleId ?: return
        readerEventsTracker.onItemSelected(TrackerEvent.LogClick(articleId))
    }

    /** The screen is gone: its timers stop. */
    fun release() {
        // Cancels the timers that this view model holds jobs for.
        navigationJob?.cancel()
        navigationButtonsJob?.cancel()
    }
}
