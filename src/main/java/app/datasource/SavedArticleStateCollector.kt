/*
 * Emits true when a saved-article row is present and false for null.
 */
package app.datasource

import app.database.entities.SavedArticle
import kotlinx.coroutines.flow.FlowCollector

class SavedArticleStateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<SavedArticle?> {
    override suspend fun emit(value: SavedArticle?) {
        downstream.emit(value != null)
    }
}
