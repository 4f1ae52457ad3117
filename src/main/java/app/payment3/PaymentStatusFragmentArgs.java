/*
 * Holds the two int navigation arguments, payment_status and comeFrom, for the payment-status
 * screen. fromBundle reads both from a Bundle and throws if either is missing. equals, hashCode
 * and toString are derived from the two fields.
 */
package app.payment3;

import android.os.Bundle;

import com.brightcove.player.analytics.b_2;

import androidx.navigation.NavArgs;
public final class PaymentStatusFragmentArgs implements NavArgs {
    public final int paymentStatus;
    public final int comeFrom;

    public PaymentStatusFragmentArgs(int paymentStatus, int comeFrom) {
        this.paymentStatus = paymentStatus;
        this.comeFrom = comeFrom;
    }

    public static PaymentStatusFragmentArgs fromBundle(Bundle bundle) {
        // payment_status is checked first, so a bundle missing both keys reports payment_status.
        if (!b_2.u(bundle, "bundle", PaymentStatusFragmentArgs.class, "payment_status")) {
            throw new IllegalArgumentException("Required argument \"payment_status\" is missing and does not have an android"
                + ":defaultValue");
        } else {
            int paymentStatus = bundle.getInt("payment_status");
            // The containsKey check matters because getInt returns 0 for a missing key, and 0
            // would be indistinguishable from a real value.
            if (!bundle.containsKey("comeFrom")) {
                throw new IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:"
                    + "defaultValue");
            } else {
                int comeFrom = bundle.getInt("comeFrom");
                return new PaymentStatusFragmentArgs(paymentStatus, comeFrom);
            }
        }
    }

    /**
     * Two instances are equal only when both ints match, which keeps equals consistent with
     * hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentStatusFragmentArgs)) {
            return false;
        } else {
            PaymentStatusFragmentArgs that = (PaymentStatusFragmentArgs)other;
            if (this.paymentStatus != that.paymentStatus) {
                return false;
            } else {
                return this.comeFrom == that.comeFrom;
            }
        }
    }

    /**
     * Integer.hashCode returns the value itself, so the result is 31 * paymentStatus + comeFrom,
     * wrapping on int overflow. For example, paymentStatus=2 and comeFrom=1 gives 63.
     */
    public int hashCode() {
        int paymentStatusHash = Integer.hashCode(this.paymentStatus);
        int comeFromHash = Integer.hashCode(this.comeFrom);
        int shifted = paymentStatusHash * 31;
        return comeFromHash + shifted;
    }

    /**
     * For example, paymentStatus=2 and comeFrom=1 yields
     * PaymentStatusFragmentArgs(paymentStatus=2, comeFrom=1).
     */
    public String toString() {
        return "PaymentStatusFragmentArgs(paymentStatus="
            +
            this.paymentStatus
            + ", "
            + "comeFrom="
            +
            this.comeFrom
            + ')';
    }
}
