/*
 * A value class around an id string, usually unboxed at runtime.
 */
package app.article

@JvmInline
value class UserIdentifier(val value: String) {
    companion object {
        fun from(value: String) = UserIdentifier(value)
    }
}
