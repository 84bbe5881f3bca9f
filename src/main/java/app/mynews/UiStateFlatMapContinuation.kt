/*
 * Builds the My News UI state by combining the tab list flow with a signed-in flag, giving the
 * flow a default of Loading, and forwarding each resulting state to the receiving collector.
 */
package app.mynews

import app.common.FragmentUtilsKt
import app.screens.FlowCollectHelper
import app.usecase.GetMyNewsTabs
import app.action.GetUserStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import nl.selsaren.pubble.mynews.ui.MyNewsUiState
import nl.selsaren.pubble.mynews.ui.MyNewsViewModel
import nl.selsaren.pubble.mynews.ui.OnMyNewsUiStateUpdateFactory

// Combines the tabs with the login state and emits the resulting UI state.
suspend fun FlowCollector<MyNewsUiState>.uiStateFlowMapLatest(
    msValue: Long,
    getMyNewsTabs: GetMyNewsTabs,
    getUserStateUseCase: GetUserStateUseCase,
    viewModel: MyNewsViewModel
): Unit {
    val latest = getMyNewsTabs.execute(GetMyNewsTabs.Params.GetTabsParams)
    // Maps each user state to true only when it is ViewScope.Known.
    val isLoggedInFlow = BooleanFlowMapper(getUserStateUseCase.execute(GetUserStateUseCase.Params.GetSyncResultParams))
    // combine first emits once both latest and isLoggedInFlow have emitted. After that it emits
    // again whenever either one does, and OnMyNewsUiStateUpdateFactory turns each pair into a
    // state.
    val uiStateFlow = FlowCollectHelper.flowWithDefault(
        combine(latest, isLoggedInFlow, OnMyNewsUiStateUpdateFactory),
        FragmentUtilsKt.uiSource(viewModel),
        SharingStarted.a,
        MyNewsUiState.Loading
    )
    FlowCollectHelper.emitTo(uiStateFlow, this)
}
