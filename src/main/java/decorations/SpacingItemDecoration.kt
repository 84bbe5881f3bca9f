/*
 * SpacingItemDecoration is the same type as BottomPaddingItemDecoration; it adds nothing.
 */
package decorations

typealias SpacingItemDecoration = app.ui.decoration.BottomPaddingItemDecoration
