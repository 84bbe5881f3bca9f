package fontscale

/**
 * The three text sizes of the font-size dialog; value is the web view's textZoom percentage
 * (100 is the default size, the stored default).
 */
enum class FontScale(val value: Int) {
    Small(85),
    Normal(100),
    Large(120),
}
