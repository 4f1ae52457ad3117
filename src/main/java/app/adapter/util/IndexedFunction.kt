/*
 * Maps a Resource to a OnceValue through ValueHelpers.requireValue, packaged as a function object
 * that stores an index. Both invoke and transform switch on that index, but every branch,
 * including else, makes the identical call. Every instance therefore maps the same input the same
 * way, whatever its index. Callers use the shared companion instances, either the two named
 * mappers or FUNCTION_0 to FUNCTION_29, as (Resource<*>) -> OnceValue<Any> values.
 */
package app.adapter.util

import api.OnceValue
import data.resource.Resource
import kotlin.jvm.internal.Lambda
import support.ValueHelpers

/**
 * The constructor argument 1 passed to Lambda declares an arity of one, matching the single
 * Resource parameter of the function type this class also implements.
 */
class IndexedFunction(private val index: Int) : Lambda<OnceValue<Any>>(1), (Resource<*>) -> OnceValue<Any> {

    /**
     * For any index, including values outside 0 to 28 that fall to else, the result is
     * requireValue(resource, "it", resource). For example, index 5 and index 29 produce exactly
     * the same call.
     */
    fun transform(resource: Resource<*>): OnceValue<Any> {
        return when (index) {
            0 -> ValueHelpers.requireValue(resource, "it", resource)
            1 -> ValueHelpers.requireValue(resource, "it", resource)
            2 -> ValueHelpers.requireValue(resource, "it", resource)
            3 -> ValueHelpers.requireValue(resource, "it", resource)
            4 -> ValueHelpers.requireValue(resource, "it", resource)
            5 -> ValueHelpers.requireValue(resource, "it", resource)
            6 -> ValueHelpers.requireValue(resource, "it", resource)
            7 -> ValueHelpers.requireValue(resource, "it", resource)
            8 -> ValueHelpers.requireValue(resource, "it", resource)
            9 -> ValueHelpers.requireValue(resource, "it", resource)
            10 -> ValueHelpers.requireValue(resource, "it", resource)
            11 -> ValueHelpers.requireValue(resource, "it", resource)
            12 -> ValueHelpers.requireValue(resource, "it", resource)
            13 -> ValueHelpers.requireValue(resource, "it", resource)
            14 -> ValueHelpers.requireValue(resource, "it", resource)
            15 -> ValueHelpers.requireValue(resource, "it", resource)
            16 -> ValueHelpers.requireValue(resource, "it", resource)
            17 -> ValueHelpers.requireValue(resource, "it", resource)
            18 -> ValueHelpers.requireValue(resource, "it", resource)
            19 -> ValueHelpers.requireValue(resource, "it", resource)
            20 -> ValueHelpers.requireValue(resource, "it", resource)
            21 -> ValueHelpers.requireValue(resource, "it", resource)
            22 -> ValueHelpers.requireValue(resource, "it", resource)
            23 -> ValueHelpers.requireValue(resource, "it", resource)
            24 -> ValueHelpers.requireValue(resource, "it", resource)
            25 -> ValueHelpers.requireValue(resource, "it", resource)
            26 -> ValueHelpers.requireValue(resource, "it", resource)
            27 -> ValueHelpers.requireValue(resource, "it", resource)
            28 -> ValueHelpers.requireValue(resource, "it", resource)
            else -> ValueHelpers.requireValue(resource, "it", resource)
        }
    }

    /**
     * This runs when an instance is called as a function. It forwards to transform for every
     * index, so calling FUNCTION_12(r) gives the same result as calling transform(r) on any
     * instance.
     */
    override fun invoke(p1: Resource<*>): OnceValue<Any> {
        return when (index) {
            0 -> transform(p1)
            1 -> transform(p1)
            2 -> transform(p1)
            3 -> transform(p1)
            4 -> transform(p1)
            5 -> transform(p1)
            6 -> transform(p1)
            7 -> transform(p1)
            8 -> transform(p1)
            9 -> transform(p1)
            10 -> transform(p1)
            11 -> transform(p1)
            12 -> transform(p1)
            13 -> transform(p1)
            14 -> transform(p1)
            15 -> transform(p1)
            16 -> transform(p1)
            17 -> transform(p1)
            18 -> transform(p1)
            19 -> transform(p1)
            20 -> transform(p1)
            21 -> transform(p1)
            22 -> transform(p1)
            23 -> transform(p1)
            24 -> transform(p1)
            25 -> transform(p1)
            26 -> transform(p1)
            27 -> transform(p1)
            28 -> transform(p1)
            else -> transform(p1)
        }
    }

    /**
     * The companion values are created once, when the class loads, and are shared by all callers;
     * each instance holds no state besides its fixed index.
     */
    companion object {
        /** Wraps each resource for one take(), as every index does. */
        @JvmField
        val RESPONSE_MAPPER: (Resource<*>) -> OnceValue<Any> = IndexedFunction(0)

        /** The user-event result mapper (same wrapping). */
        @JvmField
        val USER_EVENT_MAPPER: (Resource<*>) -> OnceValue<Any> = IndexedFunction(1)

        /**
         * FUNCTION_0 is a separate instance from RESPONSE_MAPPER, and FUNCTION_1 is separate from
         * USER_EVENT_MAPPER, though each pair shares an index. Identity checks between them fail,
         * while their results match.
         */
        val FUNCTION_0 = IndexedFunction(0)
        val FUNCTION_1 = IndexedFunction(1)
        val FUNCTION_2 = IndexedFunction(2)
        val FUNCTION_3 = IndexedFunction(3)
        val FUNCTION_4 = IndexedFunction(4)
        val FUNCTION_5 = IndexedFunction(5)
        val FUNCTION_6 = IndexedFunction(6)
        val FUNCTION_7 = IndexedFunction(7)
        val FUNCTION_8 = IndexedFunction(8)
        val FUNCTION_9 = IndexedFunction(9)
        val FUNCTION_10 = IndexedFunction(10)
        val FUNCTION_11 = IndexedFunction(11)
        val FUNCTION_12 = IndexedFunction(12)
        val FUNCTION_13 = IndexedFunction(13)
        val FUNCTION_14 = IndexedFunction(14)
        val FUNCTION_15 = IndexedFunction(15)
        val FUNCTION_16 = IndexedFunction(16)
        val FUNCTION_17 = IndexedFunction(17)
        val FUNCTION_18 = IndexedFunction(18)
        val FUNCTION_19 = IndexedFunction(19)
        val FUNCTION_20 = IndexedFunction(20)
        val FUNCTION_21 = IndexedFunction(21)
        val FUNCTION_22 = IndexedFunction(22)
        val FUNCTION_23 = IndexedFunction(23)
        val FUNCTION_24 = IndexedFunction(24)
        val FUNCTION_25 = IndexedFunction(25)
        val FUNCTION_26 = IndexedFunction(26)
        val FUNCTION_27 = IndexedFunction(27)
        val FUNCTION_28 = IndexedFunction(28)
        /**
         * Index 29 has no branch of its own in either when, so it falls to else, with the same
         * outcome as every other index.
         */
        val FUNCTION_29 = IndexedFunction(29)
    }
}
