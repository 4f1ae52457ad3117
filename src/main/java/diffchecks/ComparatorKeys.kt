package diffchecks

/**
 * The item checks of the generic list adapter. Both answer null, so the diff falls back to the
 * items' equals (data classes compare by content).
 */
object ComparatorKeys {
    @JvmField
    val ITEMS_SAME: (Any, Any) -> Boolean? = { _, _ -> null }

    @JvmField
    val CONTENTS_SAME: (Any, Any) -> Boolean? = { _, _ -> null }
}
