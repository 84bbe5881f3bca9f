package app.usecase

import app.action.GetTimelinePagesUseCase
import app.repository.AdStore

class GetTimelinePages(private val repository: AdStore) : GetTimelinePagesUseCase {
    /**
     * Passes the action's source, page id and date range straight to the repository.
     */
    override fun invoke(action: Action) = repository.fetchPages(action.source(), action.pageId(), action.startDate(), action.endDate())
}
