/*
 * Declares a DeleteAll singleton with ID 0, while the suspend readArticles takes no action and
 * returns Result<Boolean>.
 */
package app.action

interface DeleteAllActions {

    sealed class Action {

        data object DeleteAll : Action() {

            const val ID = 0

            override fun toString(): String {
                return "DeleteAll"
            }
        }
    }

    suspend fun readArticles(): Result<Boolean>
}
