package nl.selsaren.pubble.bootstrap.ui

enum class BootstrapEventType {
    /** The bootstrap is done: the app can be shown. */
    EnterApp,
}
