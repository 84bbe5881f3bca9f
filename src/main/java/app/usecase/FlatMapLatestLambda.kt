/*
 * Builds a paged feed of newspaper issues and keeps each item's download state current. The issue
 * pages are cached in the action's scope and combined with the repository's download-state stream.
 * The class is itself a suspend function that takes a collector and a topic selection. Invoking it
 * forwards every combined value into that collector.
 */
package app.usecase

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.action.NewspaperIssuesActions
import app.article.NewsFeedItem
import app.article.TopicSelection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestLambda(
    private val owner: MyNewsConfiguration,
    private val params: NewspaperIssuesActions.Action,
) : suspend (FlowCollector<PagingData<NewsFeedItem>>, TopicSelection) -> Unit {

    // A new value only restarts loading; the query itself uses the action's parameters
    override suspend fun invoke(collector: FlowCollector<PagingData<NewsFeedItem>>, topic: TopicSelection) {
        val newspapersPagingData =
            owner.newspaperRepository.getNewspaperIssues(
                params.newsConfiguration,
                params.selectedTopicSectionId
            ).buildNewspapersPagingFlow()
        // Each new download-state list re-maps the latest PagingData, and cachedIn keeps the
        // loaded pages in params.scope so that re-mapping does not reload them.
        collector.emitAll(combine(
            newspapersPagingData.cachedIn(params.scope),
            owner.newspaperRepository.getDownloadStates()
        ) { feedItemsPaging, remoteMediators ->
            feedItemsPaging.map { feedItem ->
                val downloadState =
                    remoteMediators.firstOrNull { remoteMediator -> remoteMediator.keyIssue == feedItem.keyIssue }
                // An item gets the first state whose keyIssue matches its own, or null when none
                // does, so a copy drops any earlier state; headers pass through unchanged.
                when (feedItem) {
                    is NewsFeedItem.Header -> feedItem

                    is NewsFeedItem.Hero -> feedItem.copy(
                        downloadState = downloadState,
                    )

                    is NewsFeedItem.Preview -> feedItem.copy(
                        downloadState = downloadState
                    )
                }
            }
        })
    }
}
