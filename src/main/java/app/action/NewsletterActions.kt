/*
 * Subscribes or unsubscribes one newsletter by its integer id. The action's class picks the
 * direction, and the result carries only success or failure.
 */
package app.action

interface NewsletterActions {

    sealed class Action {
        abstract val id: Int

        data class Subscribe(override val id: Int) : Action()

        data class Unsubscribe(override val id: Int) : Action()
    }

    suspend fun updateNewsletterSubscription(action: Action): Result<Unit>
}
