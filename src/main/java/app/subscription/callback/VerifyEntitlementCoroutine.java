/*
 * Coroutine body that turns a finished payment into an entitlement verification request on the
 * purchase view model. It gathers the view model's current status value, the payment method, the
 * purchase token and the product id from the payment result, and the current plan name. It then
 * publishes the request through planPrice and keeps the whole result in paymentConfig. As in the
 * other callbacks, create binds a fresh copy to the new continuation, and invoke runs it once
 * without suspending.
 */
package app.subscription.callback;

import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest;
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment;
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import payment.PaymentResult;

public final class VerifyEntitlementCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuySubscriptionFragment fragment;
    public final PaymentResult paymentData;

    public VerifyEntitlementCoroutine(BuySubscriptionFragment buySubscriptionFragment, PaymentResult paymentResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = buySubscriptionFragment;
        this.paymentData = paymentResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifyEntitlementCoroutine(this.fragment, this.paymentData, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        VerifyEntitlementCoroutine coroutine = (VerifyEntitlementCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        int defaultInt = BuySubscriptionFragment.defaultInt;
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        BuySubscriptionViewModel buySubscriptionViewModel = buySubscriptionFragment.getBuySubscriptionViewModel();
        Integer num = (Integer) buySubscriptionFragment.getBuySubscriptionViewModel().status.getValue();
        // A missing status falls back to 0, so the request always carries a number.
        if (num == null) {
            num = new Integer(0);
        }
        PaymentResult paymentResult = this.paymentData;
        String paymentMethod = paymentResult.paymentMethod;
        String purchaseToken = paymentResult.purchaseToken;
        String str = "";
        // A null token or product id becomes an empty string, while the payment method and the
        // plan name pass through even when null. Example: with the status unset, a null token and
        // a product id present, the request holds 0, the method, an empty token and that id.
        if (purchaseToken == null) {
            purchaseToken = "";
        }
        String productId = paymentResult.productId;
        if (productId != null) {
            str = productId;
        }
        buySubscriptionViewModel.planPrice.setValue(new VerifyEntitlementRequest(num, paymentMethod, purchaseToken, str, (String) buySubscriptionFragment.getBuySubscriptionViewModel().planName.getValue()));
        // VerifyOrderCoroutine writes the same paymentConfig field, so the value comes from
        // whichever of the two ran last.
        buySubscriptionFragment.getBuySubscriptionViewModel().paymentConfig = paymentResult;
        return Unit.INSTANCE;
    }
}
