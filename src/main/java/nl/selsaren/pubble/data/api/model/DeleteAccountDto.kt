/*
 * Reply to an account deletion request, holding only whether it succeeded.
 */
package nl.selsaren.pubble.data.api.model

data class DeleteAccountDto(
    val success: Boolean,
)
