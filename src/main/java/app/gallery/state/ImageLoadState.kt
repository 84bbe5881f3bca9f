/*
 * Sealed image loading states; only Success requires an image URI, while Initial and Error default
 * both URIs to null and Error may carry the failure.
 */
package app.gallery.state

sealed class ImageLoadState {
    data class Initial(
        val imageUri: String? = null,
        val linkUri: String? = null
    ) : ImageLoadState()

    data class Error(
        val imageUri: String? = null,
        val linkUri: String? = null,
        val error: Throwable? = null
    ) : ImageLoadState()

    data class Success(
        val imageUri: String,
        val linkUri: String?
    ) : ImageLoadState()
}
