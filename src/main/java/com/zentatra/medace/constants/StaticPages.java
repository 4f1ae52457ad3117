/*
 * Path segments of static policy pages, each ending in a slash; getValue() returns them exactly as
 * written, including the capital C of the last entry.
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

@Keep
public enum StaticPages {
    PRIVACY_POLICY("privacy-policy/"),
    TERMS_AND_CONDITIONS("terms-and-conditions/"),
    FAILED_TRANSACTION_POLICY("failed-transaction-policy/"),
    CANCELLATION_AND_REFUND_POLICY("Cancellation-and-refund-policy/");

    private final String value;

    StaticPages(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
