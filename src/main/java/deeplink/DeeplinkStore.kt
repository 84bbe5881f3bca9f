/*
 * Wraps a DownloadQueue instance, exposed as the preferences property.
 */
package deeplink

import app.injection2.DownloadQueue

class DeeplinkStore(val preferences: DownloadQueue)
