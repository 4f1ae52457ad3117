package com.zentatra.medace.payment.factory;

import androidx.annotation.Keep;

import flow.FlowBuilder;

import dp.a_2;

@Keep
public enum PaymentType {
    INAPP, RAZORPAY;

    private static final a_2 $ENTRIES = FlowBuilder.entriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
