/*
 * Carries a single email address as a non-null string.
 */
package nl.selsaren.pubble.data.api.model

data class EmailDto(
    val email: String,
)
