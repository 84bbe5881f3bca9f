package app.action

import app.article.IssuePackageType
import app.article.NewspaperItem

interface NewspaperIssueActions {

    sealed class Action {

        /**
         * isMeteringIgnored travels with the newspaper, fixed per action.
         */
        data class Issue(
            val newspaper: NewspaperItem,
            val isMeteringIgnored: Boolean
        ) : Action()
    }

    /** Whether the edition is on the device already (then it opens in the reader). */
    fun isDownloaded(newspaper: NewspaperItem): Boolean

    /** The edition's package type: Available when it may be downloaded and read. */
    suspend fun execute(action: Action.Issue): Result<IssuePackageType>

    /** false while the network is metered and the reader has not allowed that for downloads. */
    fun mayDownload(action: Action.Issue): Boolean

    /** Downloads and unpacks the edition; returns once it is on the device. */
    suspend fun download(action: Action.Issue): Result<Unit>
}
