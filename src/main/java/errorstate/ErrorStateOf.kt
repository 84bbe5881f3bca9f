package errorstate

import java.io.IOException
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import nl.selsaren.pubble.domain.exceptions.BusinessException
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import viewstate.ArticleViewState

/**
 * The error state for a failed call: a server message (also a refused sign-in's) is shown as is, a failed connection as
 * NoConnection, anything else as Generic.
 */
fun <T> errorStateOf(throwable: Throwable): ArticleViewState<T> =
    ArticleViewState.ErrorState(
        when (throwable) {
            is BusinessException -> ErrorType.WithMessage(throwable.message)
            is AuthExceptions.AuthenticateNotAuthorized -> throwable.message?.let { ErrorType.WithMessage(it) } ?: ErrorType.Generic
            is IOException -> ErrorType.NoConnection
            is NoConnectionException -> ErrorType.NoConnection
            else -> ErrorType.Generic
        }
    )
