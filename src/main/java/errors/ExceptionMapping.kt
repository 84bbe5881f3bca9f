package errors

import java.io.IOException
import nl.selsaren.pubble.domain.exceptions.BusinessException
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import retrofit2.HttpException

/**
 * Turns a failed call into the app's own errors: a network failure becomes NoConnectionException,
 * an HTTP error with a message in its JSON body ({"message": "..."}) a BusinessException with that
 * message. Anything else is returned as it is.
 */
fun mapException(throwable: Throwable): Throwable = when (throwable) {
    is HttpException -> {
        val body = runCatching { throwable.response()?.errorBody()?.string() }.getOrNull().orEmpty()
        MESSAGE.find(body)?.groupValues?.get(1)?.let { BusinessException(it) } ?: throwable
    }
    is IOException -> NoConnectionException(throwable.message)
    else -> throwable
}

private val MESSAGE = Regex("\"message\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
