/*
 * deleteSearchKeywords takes no argument and returns Result<Unit>; the DeleteSearchKeywords object
 * only names the action.
 */
package app.action

interface DeleteSearchKeywordsActions {
    suspend fun deleteSearchKeywords(): Result<Unit>

    sealed class Action {

        data object DeleteSearchKeywords : Action() {

            /**
             * ID is 0, as in the DeleteAccount, DeleteAll and Refresh singletons.
             */
            const val ID = 0

            override fun toString(): String {
                return "DeleteSearchKeywords"
            }
        }
    }
}
