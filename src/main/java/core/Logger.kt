package core

/** The reader's log sink; priority uses android.util.Log levels. */
interface Logger {
    fun log(priority: Int, message: String, throwable: Throwable?)
}
