/*
 * A single class supplies many one-argument functions: each instance holds a kind number and
 * invoke branches on it. Kinds 0 to 8 cast the argument to Resource and pass it through
 * ValueHelpers.createChecked; 9 tests for null; 10 casts to String; 11 and 12 are safe casts; 13
 * returns its input; 14 returns null; any other kind resolves a BufferEntry's key through
 * NetworkModule. The companion holds the named shared instances.
 */
package app.subscription

import app.buffer.BufferEntry
import app.coroutines.CancellableJob
import app.coroutines.ResumableJob
import data.resource.Resource
import parcelables.NetworkModule
import support.ValueHelpers

/** Predicate and selector lambdas sharing one class; [kind] picks the branch each instance runs. */
class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Every kind takes the same call here, so the result never depends on kind; the resource is
     * passed as both value arguments with the name "it".
     */
    fun mapResource(resource: Resource<*>) = when (kind) {
        0 -> ValueHelpers.createChecked(resource, "it", resource)
        1 -> ValueHelpers.createChecked(resource, "it", resource)
        2 -> ValueHelpers.createChecked(resource, "it", resource)
        3 -> ValueHelpers.createChecked(resource, "it", resource)
        4 -> ValueHelpers.createChecked(resource, "it", resource)
        5 -> ValueHelpers.createChecked(resource, "it", resource)
        6 -> ValueHelpers.createChecked(resource, "it", resource)
        7 -> ValueHelpers.createChecked(resource, "it", resource)
        else -> ValueHelpers.createChecked(resource, "it", resource)
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        // A null or non-Resource argument throws ClassCastException here, because the cast is
        // non-nullable.
        0 -> mapResource(value as Resource<*>)
        1 -> mapResource(value as Resource<*>)
        2 -> mapResource(value as Resource<*>)
        3 -> mapResource(value as Resource<*>)
        4 -> mapResource(value as Resource<*>)
        5 -> mapResource(value as Resource<*>)
        6 -> mapResource(value as Resource<*>)
        7 -> mapResource(value as Resource<*>)
        8 -> mapResource(value as Resource<*>)
        9 -> value == null
        // Returns the argument unchanged, only typed as String; null or any other type throws.
        10 -> value as String
        // as? yields null on a type mismatch instead of throwing, so kinds 11 and 12 act as type
        // filters.
        11 -> value as? CancellableJob
        12 -> value as? ResumableJob
        13 -> value
        14 -> null
        else -> NetworkModule.resolve((value as BufferEntry).key)
    }

    companion object {
        /**
         * Each instance is built once with the companion and can be shared freely, since it holds
         * nothing but its kind.
         */
        val PrimaryMapper: (Any?) -> Any? = SelectorFunction(0)
        val SecondaryMapper: (Any?) -> Any? = SelectorFunction(1)
        val TertiaryMapper: (Any?) -> Any? = SelectorFunction(2)
        val QuaternaryMapper: (Any?) -> Any? = SelectorFunction(3)
        val QuinaryMapper: (Any?) -> Any? = SelectorFunction(4)
        val SenaryMapper: (Any?) -> Any? = SelectorFunction(5)
        val SeptenaryMapper: (Any?) -> Any? = SelectorFunction(6)
        val OctonaryMapper: (Any?) -> Any? = SelectorFunction(7)
        val NonaryMapper: (Any?) -> Any? = SelectorFunction(8)
        val NullCheck: (Any?) -> Any? = SelectorFunction(9)
        val LineTrimmer: (Any?) -> Any? = SelectorFunction(10)
        val TransactionFilter: (Any?) -> Any? = SelectorFunction(11)
        val SubscriptionFilter: (Any?) -> Any? = SelectorFunction(12)
        val IdentityMapper: (Any?) -> Any? = SelectorFunction(13)
        /**
         * Kind 15 falls to the else branch: it casts the argument to BufferEntry and returns
         * NetworkModule.resolve(entry.key).
         */
        val EntryKeyMapper: (Any?) -> Any? = SelectorFunction(15)

        /** The result mappers of the recent-updates feed's requests (each a checked Resource). */
        val UPDATE_BOOKMARK: (Any?) -> Any? = SelectorFunction(4)
        /**
         * Kinds 5, 6 and 7 are repeated here, so these three behave exactly like SenaryMapper,
         * SeptenaryMapper and OctonaryMapper, though they are separate instances.
         */
        val DELETE_BOOKMARK: (Any?) -> Any? = SelectorFunction(5)
        val UPDATE_FEELING: (Any?) -> Any? = SelectorFunction(6)
        val GET_UPDATES: (Any?) -> Any? = SelectorFunction(7)
    }
}
