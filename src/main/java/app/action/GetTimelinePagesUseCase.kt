/*
 * Turns a BriveDorQueryData query into a stream of paged AdvertisementItem data.
 */
package app.action

import androidx.paging.PagingData
import app.article.AdvertisementItem
import brivedor.BriveDorQueryData
import kotlinx.coroutines.flow.Flow

interface GetTimelinePagesUseCase {
    operator fun invoke(queryData: BriveDorQueryData): Flow<PagingData<AdvertisementItem>>
}
