package support

import api.OnceValue
import app.di.SingletonComponentImpl
import data.resource.Resource
import javax.inject.Provider

/**
 * The helpers of this package that callers reach as ValueHelpers.x (Kotlin and Java alike).
 */
object ValueHelpers {
    @JvmStatic
    fun toFlow(component: SingletonComponentImpl, id: Int): Provider<*> = component.toFlow(id)

    @JvmStatic
    fun createChecked(first: Resource<*>, second: String, third: Resource<*>): OnceValue<Resource<*>> =
        support.createChecked(first, second, third)

    /**
     * Same as createChecked: the third argument wrapped for one take().
     */
    @JvmStatic
    fun requireValue(first: Resource<*>, second: String, third: Resource<*>): OnceValue<Any> =
        OnceValue<Any>(third)

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    @JvmStatic
    fun checkValue(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("Parameter specified as non-null is null: $name")
        }
    }

    @JvmStatic
    fun formatCount(value: Int): String = value.toString()

    @JvmStatic
    fun hashFloatCombine(value: Float, seed: Int, multiplier: Int): Int =
        support.hashFloatCombine(value, seed, multiplier)

    @JvmStatic
    fun logWarning(message: Int, tag: String, code: Int, value: String) =
        support.logWarning(message, tag, code, value)
}
