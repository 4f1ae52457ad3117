/*
 * Creation extras whose map starts as a copy of the given extras' entries.
 */
package viewmodel

class MutableCreationExtras : CreationExtras {

    constructor(initialExtras: CreationExtras = Empty) : super() {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

}
