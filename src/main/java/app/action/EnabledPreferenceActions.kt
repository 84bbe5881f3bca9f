/*
 * Only holds a SetPreference action whose isEnabled flag, unlike its completed counterpart, has no
 * default.
 */
package app.action

interface EnabledPreferenceActions {

    sealed class Action {

        data class SetPreference(
            val isEnabled: Boolean
        ) : Action()
    }
}
