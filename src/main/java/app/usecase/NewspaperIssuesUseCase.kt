/*
 * Builds a category's issue feed. Repository paging data is cached in the request scope and shaped
 * into hero, preview and separator items by NewspaperIssuesFlow. It is then combined with the live
 * download states, so each edition card carries its current state.
 */
package app.usecase

import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import app.article.NewsFeedItem
import app.paging.LifecycleEvent
import app.repository.AppPreferenceRepository
import app.repository.NewspaperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import repository.ContentRequest

class NewspaperIssuesUseCase(
    val newspaperRepository: NewspaperRepository,
    val appPreferenceRepository: AppPreferenceRepository,
    val defaultDispatcher: CoroutineDispatcher
) {
    fun observe(request: ContentRequest.ForCategory): Flow<LifecycleEvent<NewsFeedItem>> {
        return NewspaperIssuesFlow(
                source = newspaperRepository.getNewspaperIssues(request.category).cachedIn(request.scope),
                useCase = this@NewspaperIssuesUseCase
            ).withDownloadStates(request.scope)
    }

    /** Each edition's card shows its download state (the progress of a running download). */
    private fun Flow<LifecycleEvent<NewsFeedItem>>.withDownloadStates(scope: CoroutineScope) =
        combine(cachedIn(scope), newspaperRepository.observeDownloadStates()) { items, states ->
            items.map { item ->
                when (item) {
                    is NewsFeedItem.Hero -> item.copy(downloadState = states[item.newspaper.id])
                    is NewsFeedItem.Preview -> item.copy(downloadState = states[item.newspaper.id])
                    is NewsFeedItem.Header -> item
                }
            }
        }
}
