package app.usecase

import androidx.paging.PagingData
import app.action.IssueSource
import app.article.NewsFeedItem
import app.article.NewspaperItem
import app.download.DownloadState
import app.injection2.DownloadQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NewspaperEventsUseCase(
    private val newspaperReader: DownloadQueue,
) {
    /**
     * Each downloaded issue becomes a preview already in Downloaded state.
     */
    fun pagedIssues(source: IssueSource): Flow<PagingData<NewsFeedItem.Preview>> {
        return newspaperReader.downloadedIssues().map { issues ->
            PagingData.from(issues.map { NewsFeedItem.Preview(NewspaperItem(it.downloadUrl, it.title, it.date, null, null), DownloadState.Downloaded(it.downloadUrl)) })
        }
    }
}
