package nl.selsaren.pubble.domain.exceptions

/**
 * Nobody is signed in.
 */
object NoUserException : Exception("No user is signed in")
