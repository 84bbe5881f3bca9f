/*
 * Forwards each log call to Timber at info, debug, warn or error level, so messages reach
 * whichever trees are planted.
 */
package logging

import timber.log.Timber

/**
 * The app's logger over Timber (the planted LogTree); `AppLog.logger` and `AppLog.instance` are
 * this same object.
 */
object AppLog {
    val logger: AppLog get() = this
    val instance: AppLog get() = this

    fun log(message: String) = Timber.i(message)

    fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)

    fun warn(message: String) = Timber.w(message)

    fun warn(throwable: Throwable) = Timber.w(throwable)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    /**
     * logError, logException with a message, and error with a throwable all make the same Timber.e
     * call.
     */
    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
