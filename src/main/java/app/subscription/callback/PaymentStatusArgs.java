/*
 * Describes one navigation from the purchase screen to the payment status screen, carrying a
 * payment status code and a comeFrom value. getActionId names the navigation action, and
 * getArguments packs both ints into a Bundle under fixed keys that the receiving side must read.
 * equals, hashCode and toString use just these two fields.
 */
package app.subscription.callback;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zentatra.medace.R;

public final class PaymentStatusArgs implements NavDirections {
    public final int comeFrom;
    public final int paymentStatus;

    /**
     * Argument order is status first, then comeFrom, the reverse of the field declarations.
     */
    public PaymentStatusArgs(int i, int i2) {
        this.paymentStatus = i;
        this.comeFrom = i2;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("payment_status", this.paymentStatus);
        bundle.putInt("comeFrom", this.comeFrom);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof PaymentStatusArgs;
        boolean z2 = false;
        if (!z) {
            return false;
        }
        PaymentStatusArgs paymentStatusArgs = (PaymentStatusArgs) obj;
        if (this.paymentStatus == paymentStatusArgs.paymentStatus && this.comeFrom == paymentStatusArgs.comeFrom) {
            z2 = true;
        }
        return z2;
    }

    @Override
    public final int getActionId() {
        return R.id.action_buySubscriptionFragment_to_paymentStatusFragment;
    }

    @Override
    public final int hashCode() {
        // Example: paymentStatus 2 and comeFrom 1 give 1 + 2 * 31 = 63, since Integer.hashCode
        // returns the int itself.
        return Integer.hashCode(this.comeFrom) + (Integer.hashCode(this.paymentStatus) * 31);
    }

    @Override
    public final String toString() {
        return "ActionBuySubscriptionFragmentToPaymentStatusFragment(paymentStatus=" + this.paymentStatus + ", comeFrom=" + this.comeFrom + ')';
    }
}
