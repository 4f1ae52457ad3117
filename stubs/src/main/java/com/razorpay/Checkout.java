// Stands in for com.razorpay.Checkout (the Razorpay payment checkout SDK, left out of the build
// because its resources do not link here). Only the members the app calls are present. It takes
// no payment: open() answers the activity (the SDK's PaymentResultWithDataListener) that the
// payment was not completed. Only a test may make it report a payment, through answerNextWith.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.function.Function;

public class Checkout {
    /** The error code of a checkout that ended without a payment. */
    private static final int PAYMENT_NOT_COMPLETED = 2;

    private static Function<JSONObject, String> nextPayment;
    private int imageRes;
    private String keyId;

    public Checkout() {
    }

    public void setImage(int drawableRes) {
        this.imageRes = drawableRes;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Test only: the next checkout reports a payment with the id this answers for its options
     * (order_id, amount, ...), as the SDK does once the user has paid.
     */
    public static void answerNextWith(Function<JSONObject, String> paymentIdForOptions) {
        nextPayment = paymentIdForOptions;
    }

    public void open(Activity activity, JSONObject options) {
        final Function<JSONObject, String> payment = nextPayment;
        nextPayment = null;
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final PaymentData data = new PaymentData(options.optString("order_id"));
        // The SDK answers after its own screen closes, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (payment == null) {
                listener.onPaymentError(PAYMENT_NOT_COMPLETED, "Payment not completed", data);
            } else {
                listener.onPaymentSuccess(payment.apply(options), data);
            }
        });
    }
}
