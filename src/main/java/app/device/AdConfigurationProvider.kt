package app.device

import android.content.Context
import app.ads.DeviceConfiguration
import app.article.DeviceTarget
import solidam.nedag.R

/**
 * A tablet when the resources say so (R.bool.isTablet), else a phone.
 */
class AdConfigurationProvider(context: Context) : DeviceConfiguration {
    override val deviceDisplayType: DeviceTarget =
        if (context.resources.getBoolean(R.bool.isTablet)) DeviceTarget.Tablet else DeviceTarget.Phone
}
