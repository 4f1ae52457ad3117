// Stands in for com.razorpay.PaymentResultWithDataListener of the Razorpay checkout SDK (left out of
// the build): the activity that opens a checkout gets its result through these two calls.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData data);

    void onPaymentError(int code, String description, PaymentData data);
}
