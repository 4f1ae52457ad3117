package app.slots

/**
 * A value provided down a composition, with the factory of its default when nothing provides one.
 */
class ProvidedValue(@JvmField val defaultFactory: Function0<Any?>) {
    val default: Any?
        get() = defaultFactory.invoke()
}
