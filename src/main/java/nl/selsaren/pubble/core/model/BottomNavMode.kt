package nl.selsaren.pubble.core.model

/** How a screen wants the activity's bottom navigation: shown, or hidden with its space freed. */
enum class BottomNavMode(override val showBottomNavigation: Boolean) : ScreenState {
    Default(true),
    NoBottomNavView(false),
}
