package common

/** The stand pager's name for the bottom-navigation mode it asks the activity for. */
typealias ScreenStyle = nl.selsaren.pubble.core.model.BottomNavMode
