/*
 * Fixes EventFilterer to page events, dropping a page event equal to the one before.
 */
package app.filter

import app.pages.PageTracking

class PageEventsFilterer : EventFilterer<PageTracking.PageEvent>()
