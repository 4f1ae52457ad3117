package com.google.android.gms.internal.measurement

import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.room.util.getColumnIndexOrThrow
import com.google.android.material.internal.ViewUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * Not GMS. Stands in for an R8-merged class that is both a base class and a bag of library
 * statics.
 *
 * As a base class it carries the overridable members of two families of the app's own classes:
 * payment providers (j0 = set up with activity and callback, X0 = look for unacknowledged
 * purchases, Q0 = start a payment) and bottom-navigation configs (a0 = menu, f0 = start
 * destination, O = start arguments, V = top-level destinations). A member a subclass does not
 * override does nothing (or answers empty / 0).
 *
 * Statics: k = dagger's checkNotNullFromProvides check, R = Room
 * CursorUtil.getColumnIndexOrThrow, n0 = kotlin intrinsics intercepted(), t0 = kotlin lazy {},
 * j = a non-negative check, o = kotlin compareValues, i0 = material ViewUtils.hideKeyboard,
 * T0 = hand an error to the thread's uncaught-exception handler, c = the cached main thread,
 * A0 = CleverTap pushEvent through core's analytics.AnalyticsClient.
 */
abstract class l3_2 {

    open fun j0(activity: FragmentActivity, paymentSDKCallback: callback.PaymentSDKCallback) {
    }

    open fun X0() {
    }

    open fun Q0(request: payment.PaymentRequestModel) {
    }

    open fun O(): Bundle = Bundle()

    open fun V(): Set<Int> = emptySet()

    open fun a0(): Int = 0

    open fun f0(): Int = 0

    companion object {

        @JvmField
        var c: Thread? = null

        @JvmStatic
        fun <T : Any> k(instance: T?): T =
            instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

        @JvmStatic
        fun R(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

        @JvmStatic
        fun <T> n0(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

        @JvmStatic
        fun <T> t0(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun j(value: Int, name: String): Int {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
            return value
        }

        @JvmStatic
        fun <T : Comparable<*>> o(a: T?, b: T?): Int = compareValues(a, b)

        @JvmStatic
        fun i0(view: View) {
            ViewUtils.hideKeyboard(view, false)
        }

        @JvmStatic
        fun A0(client: analytics.AnalyticsClient, eventName: String, params: Map<String, Any?>?) {
            client.pushEvent(eventName, params)
        }

        @JvmStatic
        fun T0(error: Throwable) {
            error.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
        }
    }
}
