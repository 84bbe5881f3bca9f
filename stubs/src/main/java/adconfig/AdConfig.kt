// Stand-in for the Opt Out Advertising SDK's ad configuration (adconfig.AdConfig), an SDK no registry serves.
package adconfig

/** The ad configuration of the Opt Out SDK; the app only names its slots. */
class AdConfig {
    /** One ad position, named by the id the ad server knows it under. */
    data class AdSlot(val id: String)
}
