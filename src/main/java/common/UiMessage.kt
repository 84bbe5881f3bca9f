package common

import nl.selsaren.pubble.core_ui.error.ErrorType

/** A short message (toast) for the user: the error's title. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias UiMessage<T> = ErrorType
