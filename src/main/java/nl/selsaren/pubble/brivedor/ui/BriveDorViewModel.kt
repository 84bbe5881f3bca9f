package nl.selsaren.pubble.brivedor.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.article.ArticleSource
import app.action.GetTimelinePagesUseCase
import brivedor.BriveDorQueryData
import brivedor.BriveDorSearchUiDisplayData
import brivedor.BriveDorUiState

@HiltViewModel
class BriveDorViewModel
    @Inject
    constructor(
        private val getTimelinePages: GetTimelinePagesUseCase,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // Required argument: the filterState initializer reads this, so a missing or unknown
        // "advertisementType" throws while the view model is constructed. It matches a source by
        // key or alias.
        private val sourceType by lazy {
            require(savedStateHandle.contains("advertisementType")) {
                "Required argument \"advertisementType\" is missing and does not have an android:defaultValue"
            }
            val type = savedStateHandle.get<String>("advertisementType")
            requireNotNull(type?.let { ArticleSource.entries.firstOrNull { source -> source.key == it || source.alias == it } })
        }

        // The date search and FAB are only offered for sources with a date filter.
        private val showSearchUiDateFab by lazy { sourceType.hasDateFilter }

        // Each change restarts page loading through flatMapLatest, cancelling the previous page
        // flow. SharingStarted.Eagerly starts the first load during construction.
        private val filterState =
            MutableStateFlow(
                BriveDorQueryData(sourceType, null, null, null),
            )

        // The initial uiState repeats this value, so both must stay in step until combine first
        // emits.
        private val pagingState =
            MutableStateFlow(
                BriveDorSearchUiDisplayData(showSearchUiDateFab = showSearchUiDateFab),
            )

        // Pages are reloaded whenever the query changes; the UI state also carries the query and UI data
        // cachedIn lets the same paging data be submitted again when only the query or UI data changes.
        @OptIn(ExperimentalCoroutinesApi::class)
        val uiState: StateFlow<BriveDorUiState> =
            combine(
                filterState.flatMapLatest { queryData -> getTimelinePages(queryData) }.cachedIn(viewModelScope),
                filterState,
                pagingState,
            ) { pagingData, queryData, uiData ->
                BriveDorUiState(pagingData, queryData, uiData)
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                BriveDorUiState(
                    PagingData.empty(),
                    filterState.value,
                    BriveDorSearchUiDisplayData(showSearchUiDateFab = showSearchUiDateFab),
                ),
            )

        // region search
        fun updateSearchKeyword(keyword: String?) {
            // update applies an atomic read-modify-write, so concurrent search and date changes
            // keep each other's fields. A null keyword clears the search.
            filterState.update {
                it.copy(keyword = keyword)
            }
        }
        // endregion

        // region dates
        fun updatePagingFromDate(fromDate: Date?) {
            filterState.update {
                it.copy(from = fromDate)
            }
        }

        fun updatePagingTillDate(tillDate: Date?) {
            filterState.update {
                it.copy(till = tillDate)
            }
        }
        // endregion

        // The date icon opens and closes the from/till date fields.
        fun toggleSearchUiDateFields() {
            pagingState.update { it.copy(showSearchUiDateFields = !it.showSearchUiDateFields) }
        }
    }
