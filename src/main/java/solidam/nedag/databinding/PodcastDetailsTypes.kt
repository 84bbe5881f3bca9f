/*
 * Lets this package refer to the podcast details binding by this name.
 */
package solidam.nedag.databinding

typealias PodcastDetailsBinding = databinding.PodcastDetailsBinding
