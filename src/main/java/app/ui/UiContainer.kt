package app.ui

/** The card style a teaser is shown in. */
enum class UiContainer { TEASER_1, TEASER_2, UNKNOWN }
