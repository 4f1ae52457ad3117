/*
 * Two fixed BillingResult values for a set-up outcome: OK for success, and BILLING_UNAVAILABLE
 * with a debug message for failure.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * The two results a billing service set-up ends with.
 */
public final class BillingResults {
    /**
     * Private, so no outside code can create an instance.
     */
    private BillingResults() {
    }

    public static final BillingResult SUCCESS =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    public static final BillingResult FAILURE =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("Billing service unavailable on device.").build();
}
