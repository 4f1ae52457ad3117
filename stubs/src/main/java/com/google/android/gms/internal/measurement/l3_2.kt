package com.google.android.gms.internal.measurement

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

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
 * Statics: j = a non-negative check, T0 = hand an error to the thread's uncaught-exception
 * handler, c = the cached main thread.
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
        fun j(value: Int, name: String): Int {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
            return value
        }

        @JvmStatic
        fun T0(error: Throwable) {
            error.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
        }
    }
}
