package app.navigation

/**
 * Where the session details screen goes next, emitted by SendSessionDataCoroutine: a web page
 * (OpenWebPage) or the video player (OpenVideoPlayerById).
 */
abstract class OpenDestination
