/*
 * Payment states with integer codes 0 to 3, each equal to its ordinal, exposed through
 * getStatus().
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

@Keep
public enum PaymentStatus {

    UNKNOWN(0), PURCHASED(1), PENDING(2), FAILURE(3);

    private final int status;

    PaymentStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
