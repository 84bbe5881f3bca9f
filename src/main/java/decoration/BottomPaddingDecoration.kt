/*
 * Another name for BottomPaddingItemDecoration, under the decoration package.
 */
package decoration

typealias BottomPaddingDecoration = app.ui.decoration.BottomPaddingItemDecoration
