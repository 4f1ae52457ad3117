package media

/** A sortable entry: its position in a sequence ([order]), ties broken by [key]. */
class Entry(@JvmField val order: Int, @JvmField val key: String)
