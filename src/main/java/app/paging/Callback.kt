/*
 * Declares a check hook and a result hook, both keyed by integer codes.
 */
package app.paging

public interface Callback {
    fun onCheck(code: Int): Boolean

    fun onResult(code: Int, message: String)
}
