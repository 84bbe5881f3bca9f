package app.usecase

import app.action.GetTimelinePagesUseCase
import app.repository.AdStore
import brivedor.BriveDorQueryData

class GetTimelinePages(private val repository: AdStore) : GetTimelinePagesUseCase {
    /**
     * Passes the query's source, keyword and date range straight to the repository; no keyword
     * searches for everything.
     */
    override fun invoke(queryData: BriveDorQueryData) =
        repository.createPagingFlow(queryData.webAdvertisementType, queryData.keyword.orEmpty(), queryData.from, queryData.till)
}
