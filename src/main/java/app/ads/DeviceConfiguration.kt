package app.ads

import app.article.DeviceTarget

/**
 * The kind of device the app runs on, as page components target it.
 */
interface DeviceConfiguration {
    val deviceDisplayType: DeviceTarget
}
