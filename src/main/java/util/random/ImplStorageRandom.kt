/*
 * Gives each thread its own java.util.Random, created on that thread's first access to impl.
 */
package util.random

import java.util.Random

internal class ImplStorageRandom : RandomBase() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random get() = implStorage.get()
}
