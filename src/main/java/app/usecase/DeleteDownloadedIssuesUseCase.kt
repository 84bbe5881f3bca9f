/*
 * Deletes downloaded issues by a set of ids and reports success or failure as a Result.
 */
package app.usecase


interface DeleteDownloadedIssuesUseCase : app.action.IssuesActions {
    sealed class Params {
        data class Issues(val issuesIds: Set<String>) : Params()
    }

    suspend fun deleteDownloadedIssues(action: Params.Issues): Result<Unit>
}
