/*
 * Adapts a collector of news-feed items so it can receive paged downloaded issues. Each issue
 * becomes a preview item already marked as downloaded.
 */
package app.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.article.NewsFeedItem
import app.article.NewspaperItem
import app.download.DownloadState
import app.download.DownloadedIssue
import kotlinx.coroutines.flow.FlowCollector

class DownloadedIssuesCollector<T>(
    private val upstream: FlowCollector<PagingData<NewsFeedItem>>,
) : FlowCollector<PagingData<DownloadedIssue>> {
    override suspend fun emit(value: PagingData<DownloadedIssue>) {
        // The issue's download URL, title and date fill the newspaper item, and its last two
        // fields stay null. The same URL keys the Downloaded state.
        return upstream.emit(
            value.map { publication: DownloadedIssue ->
                NewsFeedItem.Preview(
                    NewspaperItem(
                        publication.downloadUrl,
                        publication.title,
                        publication.date,
                        null,
                        null,
                    ),
                    DownloadState.Downloaded(publication.downloadUrl),
                )
            },
        )
    }
}
