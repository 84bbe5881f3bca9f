/*
 * Builds a Paging 3 flow of page components for a path and cell type. Whenever Paging needs a
 * fresh source, the lambda creates a new ComponentsPagingSource with the API service, the display
 * type read at that moment, and a new ComponentsFilter.
 */
package app.banners

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ApiService
import app.article.Component
import app.article.ComponentCellType
import app.ads.AdConfiguration
import app.ads.DeviceConfiguration
import app.repository.ComponentsRepository
import kotlinx.coroutines.flow.Flow

class ComponentsFlowFactory(
    private val repository: ApiService,
    private val deviceConfiguration: DeviceConfiguration,
    private val adConfiguration: AdConfiguration
) : ComponentsRepository {

    override fun getComponentsFlow(
        path: String,
        cellType: ComponentCellType
    ): Flow<PagingData<Component>> {
        // The initial key of null makes the first load fetch the page by path; later keys are
        // load-more tokens.
        return Pager(
            config = PagingConfig(pageSize = 1, prefetchDistance = 1),
            initialKey = null,
            pagingSourceFactory = {
                ComponentsPagingSource(
                    repository = repository,
                    path = path,
                    componentCellType = cellType,
                    deviceDisplayType = deviceConfiguration.deviceDisplayType,
                    mapper = ComponentsFilter(deviceConfiguration, adConfiguration)
                )
            }
        ).flow
    }
}
