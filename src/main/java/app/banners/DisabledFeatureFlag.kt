/*
 * A FeatureFlag that answers every check with disabled, under any condition.
 */
package app.banners

import feature.FeatureFlag

class DisabledFeatureFlag : FeatureFlag {
    override fun isEnabled(): Boolean = false
}
