/*
 * Only holds an Email action carrying one address; no operation is declared.
 */
package app.action

interface EmailActions {

    sealed class Action {

        data class Email(
            val email: String
        ) : Action()
    }
}
