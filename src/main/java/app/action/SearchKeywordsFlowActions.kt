package app.action

import app.article.Keyword
import c7.k_2

/**
 * Takes the whole Action type; its single subtype is SearchKeywordsFlow.
 */
interface SearchKeywordsFlowActions : ActionHandler<SearchKeywordsFlowActions.Action, k_2<List<Keyword>>> {

    sealed class Action {

        data object SearchKeywordsFlow : Action()
    }
}
