/*
 * Gives the paged-list footer adapter a second name in this package.
 */
package loadstate

typealias FooterAdapter = loading.PagingLoadStateAdapter
