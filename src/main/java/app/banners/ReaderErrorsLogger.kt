package app.banners

import core.Logger
import timber.log.Timber

/** The reader's log sink: hands each message on to Timber at its priority. */
class ReaderErrorsLogger : Logger {
    override fun log(priority: Int, message: String, throwable: Throwable?) {
        Timber.log(priority, throwable, message)
    }
}
