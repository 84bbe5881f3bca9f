/*
 * Answers newspaper issue actions by delegating to the newspaper repository, keyed by the
 * newspaper's id.
 */
package app.usecase

import app.action.NewspaperIssueActions
import app.article.IssuePackageType
import app.article.NewspaperItem
import app.repository.NewspaperRepository

class NewspapersRepository(
    private val newspaperRepository: NewspaperRepository
) : NewspaperIssueActions {

    override fun isDownloaded(newspaper: NewspaperItem): Boolean = newspaperRepository.isDownloaded(newspaper.id)

    /**
     * A package the backend does not type counts as Unknown.
     */
    override suspend fun execute(action: NewspaperIssueActions.Action.Issue): Result<IssuePackageType> =
        newspaperRepository.getIssuePackage(action.newspaper.id).map { it.type ?: IssuePackageType.Unknown }

    /**
     * A download is allowed when the action ignores metering or when no metering consent is
     * needed; either one is enough.
     */
    override fun mayDownload(action: NewspaperIssueActions.Action.Issue): Boolean =
        action.isMeteringIgnored || !newspaperRepository.needsMeteringConsent()

    /**
     * isMeteringIgnored is passed on with the id and date, so the repository sees the same flag
     * that mayDownload checked.
     */
    override suspend fun download(action: NewspaperIssueActions.Action.Issue): Result<Unit> =
        newspaperRepository.downloadIssue(action.newspaper.id, action.newspaper.date, action.isMeteringIgnored)
}
