/*
 * Only holds an Issues action with a set of issue id strings, so duplicate ids collapse to one.
 */
package app.action

interface IssuesActions {

    sealed class Action {

        data class Issues(
            val issuesId: Set<String>
        ) : Action()
    }
}
