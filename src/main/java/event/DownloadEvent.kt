package event

/**
 * A shared holder of a download event state; [kind] is the state it stands for.
 */
class DownloadEvent(@JvmField val kind: Int)
