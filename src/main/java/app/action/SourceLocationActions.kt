/*
 * Only declares two singleton actions, Local and Remote, and no operation.
 */
package app.action

interface SourceLocationActions {

    sealed class Action {

        data object Local : Action()
        data object Remote : Action()
    }
}
