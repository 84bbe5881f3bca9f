package nl.selsaren.pubble.core_ui.error

/** A screen-filling error: its texts as resource ids. */
sealed class ErrorState {
    data class Page(
        val titleResId: Int,
        val descriptionResId: Int,
        val button1TextResId: Int,
        val button2TextResId: Int,
    ) : ErrorState()
}
