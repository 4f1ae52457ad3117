/*
 * Callbacks for account changes; added, removed and updated carry a PaymentResult, and the other
 * three carry nothing.
 */
package app.account.listener;

import payment.PaymentResult;

public interface AccountActionListener {
    void onAccountAdded(PaymentResult paymentResult);

    void onAccountRefresh();

    void onAccountCleared();

    void onAccountReset();

    void onAccountRemoved(PaymentResult paymentResult);

    void onAccountUpdated(PaymentResult paymentResult);
}
