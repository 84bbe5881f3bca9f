// Stand-in for the Opt Out Advertising SDK's ad response (admodel.AdResponse), an SDK no registry serves.
package admodel

/** An ad as the ad server answers it: the markup to render and how to label it. */
data class AdResponse(
    val payload: String,
    val code: String,
    val label: String,
    val options: Options,
) {
    data class Options(val enabled: Boolean)
}
