package app.banners

import api.ApiService

/** The reader's view of the backend: where an issue's package can be downloaded. */
class ReaderApiBackend(private val api: ApiService) {
    suspend fun getPackageUrl(issueId: String): String? = api.getEdition(issueId, true).url
}
