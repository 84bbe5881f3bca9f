/*
 * Bundles the paged advertisements with the current query and the date-search display flags for
 * one screen state.
 */
package brivedor

import androidx.paging.PagingData
import app.article.AdvertisementItem

data class BriveDorUiState(
    val pagingData: PagingData<AdvertisementItem>,
    val queryData: BriveDorQueryData,
    val uiData: BriveDorSearchUiDisplayData,
)
