package app.repository

import androidx.paging.PagingData
import app.article.IssuePackageMeta
import app.article.NewspaperItem
import app.article.NewspaperPublication
import app.download.DownloadState
import domain.Category
import java.util.Date
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/**
 * The app's side of the newspaper stand and reader settings. The font scale set for articles is
 * handed on to the reader as well.
 */
interface NewspaperRepository {
    suspend fun setFontScale(scale: Int)

    suspend fun getPublications(): Result<List<NewspaperPublication>>

    suspend fun getCategories(): Result<List<Category>>

    suspend fun setMetering(enabled: Boolean)

    suspend fun setDeletionStrategy(strategy: AutoDeletionStrategy)

    /** The editions of a category, newest first. */
    fun getNewspaperIssues(category: String): Flow<PagingData<NewspaperItem>>

    suspend fun getIssuePackage(id: String): Result<IssuePackageMeta>

    fun isDownloaded(id: String): Boolean

    /** The editions' download states by id. */
    fun observeDownloadStates(): Flow<Map<String, DownloadState>>

    /** true when the network is metered and downloads on it were not allowed. */
    fun needsMeteringConsent(): Boolean

    /** date: the edition's date, which the downloaded issue keeps; metered: the download may go on over a metered network. */
    suspend fun downloadIssue(id: String, date: Date, metered: Boolean): Result<Unit>

    fun observeMetering(): Flow<Boolean>

    fun observeDeletionStrategy(): Flow<AutoDeletionStrategy>
}
