package app.datasource

import app.database.entities.SavedArticle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedArticlesFlow(
    private val type: Int,
    private val source: Any,
) : Flow<Any?> {
    // Type 0 maps a saved article row to a saved flag; otherwise the source is a scoped block.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // For type 0 the source must be a Flow, or the cast throws when collection starts.
            0 -> (source as Flow<SavedArticle?>).collect(SavedArticleStateCollector(collector))
            else -> {
                val block = source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                // Collect returns only after every child launched by the block has finished.
                coroutineScope {
                    block(collector)
                }
            }
        }
    }
}
