package nl.selsaren.pubble.core.model

/** What the activity shows around the current screen. */
interface ScreenState {
    val showBottomNavigation: Boolean
}
