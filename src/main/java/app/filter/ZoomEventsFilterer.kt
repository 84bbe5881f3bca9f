/*
 * Fixes EventFilterer to zoom events, dropping a zoom event equal to the one before.
 */
package app.filter

import app.zoom.ZoomTracking

class ZoomEventsFilterer : EventFilterer<ZoomTracking.ZoomEvent>()
