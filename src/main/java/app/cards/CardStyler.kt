package app.cards

import android.view.View

/** Gives an edition's card the aspect ratio of its cover, once the card knows its width. */
object CardStyler {
    fun style(card: View, width: Int?, height: Int?) {
        if (width == null || height == null || width <= 0) return
        card.post {
            val params = card.layoutParams
            params.height = card.width * height / width
            card.layoutParams = params
        }
    }
}
