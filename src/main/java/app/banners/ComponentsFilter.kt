package app.banners

import app.ads.AdConfiguration
import app.ads.DeviceConfiguration
import app.article.Component
import app.article.ComponentType
import app.article.DeviceTarget

/**
 * Keeps, in order, the components that target any device or this one; banners only while
 * showBanner is on, ads only while showAd is on.
 */
class ComponentsFilter(
    private val deviceConfiguration: DeviceConfiguration,
    private val adConfiguration: AdConfiguration,
) : (List<Component>) -> List<Component> {
    override fun invoke(components: List<Component>): List<Component> =
        components.filter {
            val settings = it.componentSettings
            (settings.deviceTarget == DeviceTarget.Any || settings.deviceTarget == deviceConfiguration.deviceDisplayType) &&
                when (settings.type) {
                    ComponentType.ImageBanner, ComponentType.TextBanner -> adConfiguration.showBanner
                    ComponentType.Advertisement -> adConfiguration.showAd
                    else -> true
                }
        }
}
