package app.usecase

import app.action.GetPagingComponentsActions
import app.repository.ComponentsRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Body of the flatMapLatest step: forwards the loaded components into the collector
internal suspend fun flatMapComponents(
    collector: FlowCollector<Any>,
    componentsRepository: ComponentsRepository,
    params: GetPagingComponentsActions.Action,
) = collector.emitAll(
    componentsRepository.loadComponents(
        componentId = params.componentId,
        params = params.pageParams,
    )
)
