package app.action

import app.article.TopicSelection

interface RegionPreferenceActions {

    sealed class Action {

        /**
         * The region is expressed as a TopicSelection, not a separate type.
         */
        data class SetPreference(
            val region: TopicSelection
        ) : Action()
    }
}
