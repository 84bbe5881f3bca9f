package app.usecase

import app.action.ActionHandler
import app.action.NewspaperAction
import app.article.NewsFeedItem
import app.paging.LifecycleEvent
import app.repository.AppPreferenceRepository
import app.repository.NewspaperRepository
import app.screens.matchNot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class NewspaperIssuesUseCase(
    val newspaperRepository: NewspaperRepository,
    val appPreferenceRepository: AppPreferenceRepository,
    val defaultDispatcher: CoroutineDispatcher
) : ActionHandler<NewspaperAction.Fetch> {
    override fun handle(action: NewspaperAction.Fetch): Flow<LifecycleEvent<NewsFeedItem>> {
        return matchNot(appPreferenceRepository.observeAppPreferences()) { preferences ->
            val newspaperName =
                preferences.associationNewspaperName?.takeIf { !preferences.hasTheRegions }
            NewspaperIssuesFlow(
                source = fetch(
                    id = action.id,
                    lifecycle = action.lifecycle,
                    load = { params ->
                        newspaperRepository.fetchNewspapers(
                            after = params.after,
                            before = params.before,
                            limit = params.limit,
                            newspaperName = newspaperName
                        )
                    }
                ),
                useCase = this@NewspaperIssuesUseCase
            )
        }
    }
}
