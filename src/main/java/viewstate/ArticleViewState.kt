package viewstate

import nl.selsaren.pubble.core_ui.error.ErrorType

/** The state of a screen's content: loading, ready with its data, or failed with an error. */
sealed class ArticleViewState<out T> {

    /** [silent] loads without showing the loader. */
    class LoadingState<out T>(@JvmField val silent: Boolean = false) : ArticleViewState<T>()

    class ReadyState<out T>(@JvmField val data: T) : ArticleViewState<T>()

    class ErrorState<out T>(@JvmField val error: ErrorType = ErrorType.Generic) : ArticleViewState<T>()
}
