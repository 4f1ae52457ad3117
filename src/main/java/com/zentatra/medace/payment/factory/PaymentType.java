/*
 * Names the two payment routes, INAPP and RAZORPAY, and exposes them as one cached entries list.
 */
package com.zentatra.medace.payment.factory;

import androidx.annotation.Keep;

import flow.FlowBuilder;

import kotlin.enums.EnumEntries;
@Keep
public enum PaymentType {
    INAPP, RAZORPAY;

    private static final EnumEntries $ENTRIES = FlowBuilder.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
