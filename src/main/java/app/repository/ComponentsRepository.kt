/*
 * Pages the components found at a path, for the given cell type, as a Flow of PagingData.
 */
package app.repository

import androidx.paging.PagingData
import app.article.Component
import app.article.ComponentCellType
import kotlinx.coroutines.flow.Flow

interface ComponentsRepository {
    fun getComponentsFlow(path: String, cellType: ComponentCellType): Flow<PagingData<Component>>
}
