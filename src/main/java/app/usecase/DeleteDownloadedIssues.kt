/*
 * Deletes downloaded issues through the download queue, turning any exception the queue throws
 * into a failed Result instead of letting it propagate.
 */
package app.usecase

import app.usecase.DeleteDownloadedIssuesUseCase
import app.injection2.DownloadQueue

class DeleteDownloadedIssues(
  private val pinchNewspaperReader: DownloadQueue
) : DeleteDownloadedIssuesUseCase {

  override suspend fun deleteDownloadedIssues(action: DeleteDownloadedIssuesUseCase.Params.Issues): Result<Unit> = runCatching {
    pinchNewspaperReader.deleteIssues(action.issuesIds)
  }

}
