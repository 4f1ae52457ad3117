/*
 * Navigation action that always carries the same single int argument, comeFrom, to its
 * destination.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zentatra.medace.R;

public final class GetStartedWithSubscriptionAction implements NavDirections {
    public final int comeFrom;

    /**
     * This constructor is the only way to set the final comeFrom field, so every instance holds
     * the same value.
     */
    public GetStartedWithSubscriptionAction() {
        // Value passed to the destination as its "comeFrom" argument.
        this.comeFrom = 2785;
    }

    /**
     * Compares only comeFrom; since that is always the same value, any two instances compare
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetStartedWithSubscriptionAction)) {
            return false;
        }
        GetStartedWithSubscriptionAction action = (GetStartedWithSubscriptionAction) other;
        return comeFrom == action.comeFrom;
    }

    @Override
    public final int getActionId() {
        return R.id.action_otp_verification_to_getStartedWithSubscriptionFragment;
    }

    /**
     * Derived from comeFrom alone, so it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(comeFrom);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionOtpVerificationToGetStartedWithSubscriptionFragment(comeFrom=").append(comeFrom)
                .append(')').toString();
    }

    /**
     * A new Bundle is built on each call, holding one int under the key "comeFrom".
     */
    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putInt("comeFrom", this.comeFrom);
        return bundle;
    }
}
