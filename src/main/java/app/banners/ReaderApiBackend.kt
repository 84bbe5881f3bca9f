package app.banners

import api.ApiService

/** The reader's view of the backend: where an issue's package can be downloaded, whether one is signed in. */
class ReaderApiBackend(private val api: ApiService) {
    suspend fun getPackageUrl(issueId: String): String? = api.getEdition(issueId, true).url

    /** An account the backend gives out means signed in; a refusal or no answer means not. */
    suspend fun isLoggedIn(): Boolean = runCatching { api.getAccount() }.isSuccess
}
