package newspaper.repository

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.newspapermodel.NewspaperRow as IssueEntity
import core.Issue

/** Collector that maps each emitted [PagingData] of [IssueEntity] to [Issue] before forwarding it. */
class IssueMappingCollector(
    private val downstream: FlowCollector<PagingData<Issue>>,
) : FlowCollector<PagingData<IssueEntity>> {
    override suspend fun emit(value: PagingData<IssueEntity>) {
        // Items are mapped through TO_DOMAIN as paging delivers them. The PagingData is
        // re-emitted, not consumed here.
        downstream.emit(value.map(TO_DOMAIN))
    }
}
