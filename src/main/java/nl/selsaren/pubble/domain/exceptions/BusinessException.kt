/*
 * Exception carrying only a message, which alone decides its data-class equality.
 */
package nl.selsaren.pubble.domain.exceptions

data class BusinessException(override val message: String) : Exception(message)
