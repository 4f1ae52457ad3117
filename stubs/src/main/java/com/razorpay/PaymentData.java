// Stands in for com.razorpay.PaymentData of the Razorpay checkout SDK (left out of the build): the
// order of a checkout result.
package com.razorpay;

public class PaymentData {
    private final String orderId;

    PaymentData(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
