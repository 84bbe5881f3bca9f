/*
 * Only holds a GetMedia action wrapping an AudioArticle; no operation is declared.
 */
package app.action

import nl.selsaren.pubble.domain.model.AudioArticle

interface GetMediaActions {

    sealed class Action {

        data class GetMedia(
            val article: AudioArticle
        ) : Action()
    }
}
