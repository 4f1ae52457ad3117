package viewmodel

/**
 * Extra values handed to a view-model factory, by key; the map holds them.
 */
abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * The key of one extra, typed by its value.
     */
    interface Key<T>

    /**
     * No extras.
     */
    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
