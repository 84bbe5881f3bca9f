package newspaper.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow.ForwardingCollector
import app.newspapermodel.NewspaperRow as IssueEntity

/** Flow over [source] whose collector is wrapped according to [kind]; kind 0 maps paged issues. */
class TransformedFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * The casts are unchecked. Kind 0 requires source to emit PagingData<IssueEntity>. Any other
     * kind wraps the collector in ForwardingCollector.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<PagingData<IssueEntity>>).collect(IssueMappingCollector(collector))
            else -> (source as Flow<Any?>).collect(ForwardingCollector<Any?>(collector))
        }
    }
}
