/*
 * Exposes the BottomMenuState constructor as a function reference taking its two fields.
 */
package app.news.ui

object BottomMenuStateFactory {
    val FACTORY = ::BottomMenuState
}
