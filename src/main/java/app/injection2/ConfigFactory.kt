/*
 * Koin definition function that exposes the DisabledFeatureFlag given at construction as the
 * FeatureFlag binding; every call returns that instance and ignores scope and parameters.
 */
package app.injection2

import feature.FeatureFlag
import app.banners.DisabledFeatureFlag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigFactory(
    config: DisabledFeatureFlag,
) : (Scope, ParametersHolder) -> FeatureFlag {
    private val config: FeatureFlag = config

    override fun invoke(p1: Scope, p2: ParametersHolder): FeatureFlag {
        return config
    }
}
