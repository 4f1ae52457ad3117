package metadata

/**
 * One media item in a motion photo container: its MIME type, length in bytes (0 for the rest of
 * the file) and the padding after it.
 */
class ContainerItem(
    @JvmField val mime: String,
    @JvmField val length: Long,
    @JvmField val padding: Long
)
