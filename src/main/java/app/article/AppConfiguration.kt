/*
 * Bundles the region, menu, API, consent screen and personal news settings into one immutable
 * value.
 */
package app.article

data class AppConfiguration(
    val regionsConfiguration: RegionsConfiguration,
    val menuConfiguration: MenuConfiguration,
    val apiConfiguration: ApiConfiguration,
    val cookieWallConfiguration: ConsentScreenState,
    val myNewsConfiguration: MyNewsConfiguration
)
