package app.usecase

import androidx.paging.cachedIn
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
            )
    }
}
