package media

/** One encoding of a streamed media item: its id, bitrate (bits per second) and frame size. */
class Representation(
    @JvmField val id: String?,
    @JvmField val bandwidth: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
)
