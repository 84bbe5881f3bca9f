package repository

import kotlinx.coroutines.CoroutineScope

/** What the stand asks its content source for. */
sealed class ContentRequest {
    /** The editions of one category, their pages cached in scope. */
    data class ForCategory(val scope: CoroutineScope, val category: String) : ContentRequest()
}
