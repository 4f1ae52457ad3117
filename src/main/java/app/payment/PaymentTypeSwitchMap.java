/*
 * Maps each PaymentType ordinal to a case number for int switches. INAPP gives 1 and RAZORPAY
 * gives 2. Any other constant, or one missing at run time, stays 0.
 */
package app.payment;

import com.zentatra.medace.payment.factory.PaymentType;

public abstract class PaymentTypeSwitchMap {
    public static final int[] $SwitchMap$com$manipal$medace$payment$factory$PaymentType;

    static {
        int[] map = new int[PaymentType.values().length];
        try {
            map[PaymentType.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentType.RAZORPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$manipal$medace$payment$factory$PaymentType = map;
    }
}
