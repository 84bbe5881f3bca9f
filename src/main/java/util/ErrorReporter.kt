package util

import android.util.Log
import core.Logger

object ErrorReporter {
    /** Logs the error at error level. */
    fun report(logger: Logger, message: String, throwable: Throwable) {
        logger.log(Log.ERROR, message, throwable)
    }
}
