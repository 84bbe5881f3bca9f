/*
 * Names config.PlayerConfigBuilder as PlayerConfig, the type that PlayerModule.applyOptions
 * receives.
 */
package playerconfig

typealias PlayerConfig = config.PlayerConfigBuilder
