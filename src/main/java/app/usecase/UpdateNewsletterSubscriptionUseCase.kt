/*
 * Subscribes to or unsubscribes from a newsletter by id, choosing the article repository call from
 * the action's subtype.
 */
package app.usecase

import app.action.NewsletterActions
import app.repository.ArticleRepository

class UpdateNewsletterSubscriptionUseCase(
  private val settingsRepository: ArticleRepository
) : NewsletterActions {

  /**
   * Both branches pass the same id, and the return type is inferred from the two repository calls.
   */
  override suspend fun updateNewsletterSubscription(action: NewsletterActions.Action) =
    when (action) {
      is NewsletterActions.Action.Unsubscribe -> settingsRepository.unsubscribeFromNewsletter(id = action.id)
      is NewsletterActions.Action.Subscribe -> settingsRepository.subscribeToNewsletter(id = action.id)
    }

}
