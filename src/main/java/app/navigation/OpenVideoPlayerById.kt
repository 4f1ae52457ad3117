/*
 * An OpenDestination naming one video by id, printed as OpenVideoPlayer.
 */
package app.navigation

data class OpenVideoPlayerById(val videoId: String) : OpenDestination() {
    override fun toString(): String = "OpenVideoPlayer(videoId=$videoId)"
}
