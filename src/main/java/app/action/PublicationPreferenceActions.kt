package app.action

import app.article.NewspaperPublication

interface PublicationPreferenceActions {

    sealed class Action {

        /**
         * Publication is nullable, so handlers must accept a null value.
         */
        data class SetPreference(
            val publication: NewspaperPublication?
        ) : Action()
    }
}
