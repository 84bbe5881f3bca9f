package app.usecase

import androidx.paging.PagingData
import app.action.ActionHandler
import app.action.DownloadedIssuesParams
import app.article.NewsFeedItem
import app.banners.RegionFlowFactory
import app.reader.NewspaperReader
import kotlinx.coroutines.flow.Flow

class NewspaperEventsUseCase(
    private val newspaperReader: NewspaperReader,
) : ActionHandler {
    override fun invoke(params: DownloadedIssuesParams): Flow<PagingData<NewsFeedItem>> {
        // Params are unused; every call builds a new flow over downloadedIssues(10).
        return RegionFlowFactory(newspaperReader.downloadedIssues(10), 1)
    }
}
