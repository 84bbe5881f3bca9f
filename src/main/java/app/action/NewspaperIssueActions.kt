package app.action

import app.article.NewspaperItem

interface NewspaperIssueActions {

    sealed class Action {

        /**
         * isMeteringIgnored travels with the newspaper, fixed per action.
         */
        data class Issue(
            val newspaper: NewspaperItem,
            val isMeteringIgnored: Boolean
        ) : Action()
    }
}
