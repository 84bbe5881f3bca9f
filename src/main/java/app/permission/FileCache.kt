package app.permission

/**
 * Tells whether the user has denied the notification permission (AppComponent id 51).
 */
interface FileCache {
    fun isDenied(): Boolean
}
