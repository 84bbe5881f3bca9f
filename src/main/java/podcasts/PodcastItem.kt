/*
 * Lets podcasts code use app.podcast.model.PodcastItem under its short name.
 */
package podcasts

typealias PodcastItem = app.podcast.model.PodcastItem
