package app.util.reflect

import java.lang.reflect.Method

object ThrowableSuppression {
    /**
     * Null when the running Throwable class has no public addSuppressed(Throwable), so callers
     * must check before invoking.
     */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        // getMethods lists public methods, inherited ones included.
        val methods = Throwable::class.java.methods
        var method: Method? = null
        for (element in methods) {
            // If the retrieved method is addSuppressed, get it and break the loop.
            if (element.name == "addSuppressed" &&
                element.parameterTypes.size == 1 &&
                element.parameterTypes[0] == Throwable::class.java) {
                method = element
                break
            }
        }
        addSuppressedMethod = method

        // Scans for getSuppressed; the result is not kept.
        for (i in methods.indices) {
            if (methods[i].name == "getSuppressed") {
                break
            }
        }
    }
}
