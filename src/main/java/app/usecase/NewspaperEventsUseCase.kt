package app.usecase

import androidx.paging.LoadState
import androidx.paging.LoadStates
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
     * Each downloaded issue becomes a preview already in Downloaded state; the whole list is loaded
     * (the overview renders its state from the load states).
     */
    fun pagedIssues(source: IssueSource): Flow<PagingData<NewsFeedItem.Preview>> {
        return newspaperReader.downloadedIssues().map { issues ->
            PagingData.from(issues.map { NewsFeedItem.Preview(NewspaperItem(it.downloadUrl, it.title, it.date, null, null), DownloadState.Downloaded(it.downloadUrl)) }, LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true)))
        }
    }
}
