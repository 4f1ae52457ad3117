/*
 * Small helpers that turn numeric codes into names, map field names to ordinals, fold values into
 * hash codes, build strings, read parcels and raise null or cast failures. The name lookups return
 * the literal text "null" for unknown codes, while the ordinal and flag lookups throw instead.
 * Concat functions that take a leading Int pass it to StringBuilder as capacity, the
 * String-receiver variants start from the receiver's text, and the StringBuilder-receiver variants
 * append to the receiver and return its whole content.
 */
package support

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import api.OnceValue
import app.slots.SlotEntry
import app.slots.SlotHolder
import app.slots.SlotItem
import com.google.android.gms.internal.play_billing.j_2
import app.di.ProviderFactory
import app.di.SingletonComponentImpl
import data.resource.Resource
import dagger.internal.DoubleCheck
import javax.inject.Provider
import java.util.ArrayList
import java.util.Locale
import ko.p_2
import kotlin.jvm.internal.Intrinsics

/**
 * Any code outside 1 to 10, including 0, yields the four-letter text "null", not a Kotlin null.
 */
fun tokenTypeName(tokenInt: Int): String = when (tokenInt) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/**
 * The match is case-sensitive, so "name" throws IllegalArgumentException with the value in the
 * message; null throws NullPointerException instead.
 */
fun restrictedFieldOrdinal(value: String?): Int = when (value) {
    null -> throw NullPointerException("Name is null")
    "Name" -> 1
    "Email" -> 2
    "Education" -> 3
    "Married" -> 4
    "DOB" -> 5
    "Gender" -> 6
    "Phone" -> 7
    "Age" -> 8
    "FBID" -> 9
    "GPID" -> 10
    "Birthday" -> 11
    else -> throw IllegalArgumentException(
        "No enum constant com.clevertap.android.sdk.validation.Validator.RestrictedMultiValueFields.$value",
    )
}

/**
 * Codes 1 to 3 give false and 4 to 5 give true; any other code throws, so callers must pass 1 to
 * 5.
 */
fun isEnabledCode(kind: Int): Boolean = when (kind) {
    1 -> false
    2 -> false
    3 -> false
    4 -> true
    5 -> true
    else -> throw NullPointerException()
}

/**
 * The seed plus the value's hash is multiplied, so seed 17, value 5 and multiplier 31 give (17 +
 * 5) * 31 = 682 in the Int variant; overflow wraps.
 */
fun hashFloatCombine(value: Float, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

fun hashIntCombine(value: Int, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

/**
 * Appends exactly one object read from the parcel and returns index plus step, so a loop can
 * advance its counter in the same call.
 */
fun readParcelableInto(
    creator: Parcelable.Creator<*>,
    parcel: Parcel,
    items: ArrayList<Any?>,
    index: Int,
    step: Int
): Int {
    items += creator.createFromParcel(parcel)
    return index + step
}

fun hashStringCombine(value: String, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

fun createChecked(first: Resource<*>, second: String, third: Resource<*>) =
    OnceValue(third)

// The leading Int is the builder's initial capacity, not part of the text.
fun concatIntStringInt(value: Int, separator: String, extra: Int): String {
    // For example, concatIntStringInt(16, "x", 3) returns "x3".
    return StringBuilder(value).append(separator).append(extra).toString()
}

fun concatStrings(value: Int, extra: String, separator: String): String {
    return StringBuilder(value).append(extra).append(separator).toString()
}

fun concatThreeStrings(value: Int, extra: String, separator: String, tail: String): String {
    return StringBuilder(value).append(extra).append(separator).append(tail).toString()
}

/**
 * Here the receiver is the starting text and both Ints are appended as digits, so
 * "a".concatMixedPair(1, "-", 2) returns "a1-2".
 */
fun String.concatMixedPair(first: Int, separator: String, second: Int): String {
    return StringBuilder(this).append(first).append(separator).append(second).toString()
}

fun String.concatMixedFive(first: Int, separator: String, second: Int, suffix: String): String {
    return StringBuilder(this).append(first).append(separator).append(second).append(suffix).toString()
}

/**
 * The receiver is changed in place, so repeated calls on one builder accumulate, and the returned
 * text holds everything appended so far.
 */
fun StringBuilder.appendFloatChar(value: Float, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.appendIntChar(value: Int, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

/**
 * A null value is appended as the text "null" before the suffix.
 */
fun StringBuilder.appendIntegerChar(value: Int?, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.appendBooleanChar(value: Boolean, suffix: Char): String {
    append(value)
    append(suffix)
    return toString()
}

/**
 * DoubleCheck.provider caches the first object the factory produces, so every later get returns
 * that same instance.
 */
fun SingletonComponentImpl.toFlow(id: Int): Provider<*> =
    DoubleCheck.provider(ProviderFactory(this, id))

/**
 * Zero counts as absent and throws; any other value returns. Frames from Intrinsics are removed so
 * the trace starts in calling code.
 */
fun requireNonNull(value: Int, message: String) {
    if (value == 0) {
        val e = NullPointerException(message)
        e.stackTrace = e.stackTrace.filterNot { it.className == Intrinsics::class.java.name }.toTypedArray()
        throw e
    }
}

/**
 * value becomes the log tag and message only sets the builder capacity, so logWarning(32, "id=",
 * 7, "Net") logs "id=7" under tag "Net".
 */
fun logWarning(message: Int, tag: String, code: Int, value: String) {
    Log.w(value, StringBuilder(message).append(tag).append(code).toString())
}

fun throwCastError(value: j_2?) {
    throw ClassCastException()
}

fun checkArgsThree(first: SlotHolder, firstName: String, second: SlotItem, secondName: String, third: SlotEntry, thirdName: String) {}

fun checkArgsSix(first: String, firstName: String, second: String, secondName: String, third: String, thirdName: String) {}

/**
 * Only null passes; any other value throws ClassCastException.
 */
fun rejectNonNull(value: p_2?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Only left is lowercased, under the given locale, so left "ABC" matches suffix "abc" but not
 * "Abc".
 */
fun equalsLowerCase(left: String, locale: Locale, other: String, suffix: String): Boolean {
    return suffix == left.lowercase(locale)
}

fun resultCodeName(resultCode: Int): String = when (resultCode) {
    1 -> "OK"
    2 -> "TRANSIENT_ERROR"
    3 -> "FATAL_ERROR"
    4 -> "INVALID_PAYLOAD"
    else -> "null"
}

fun mergeModeName(mode: Int): String = when (mode) {
    1 -> "MERGE"
    2 -> "ADD"
    3 -> "SUBTRACT"
    4 -> "INTERSECT"
    5 -> "EXCLUDE_INTERSECTIONS"
    else -> "null"
}

fun layerTypeName(type: Int): String = when (type) {
    1 -> "PRE_COMP"
    2 -> "SOLID"
    3 -> "IMAGE"
    // Code 4 gives the upper-case "NULL", distinct from the lower-case fallback for unknown codes.
    4 -> "NULL"
    5 -> "SHAPE"
    6 -> "TEXT"
    7 -> "UNKNOWN"
    else -> "null"
}
