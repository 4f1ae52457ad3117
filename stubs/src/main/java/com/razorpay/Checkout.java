// Stands in for com.razorpay.Checkout (the Razorpay payment checkout SDK, left out of the build
// because its resources do not link here). Only the members the app calls are present: the logo
// and key are kept; open cannot take a payment, so it throws and the caller's failure path runs
// (RazorpayPaymentHandler records the error and reports the payment as not completed).
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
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

    public void open(Activity activity, JSONObject options) {
        throw new UnsupportedOperationException("Razorpay checkout is not available in this build");
    }
}
