/*
 * Coroutine body that starts order verification from a payment result. It wraps the payment id in
 * a VerifyOrderRequest, publishes that request through the purchase view model's paymentStatus
 * holder and stores the full result in paymentConfig. Unlike the entitlement path, only the
 * payment id goes into the request. create copies the fragment and the payment result into a new
 * instance for the given continuation, and invoke runs that copy's invokeSuspend once with Unit.
 */
package app.subscription.callback;

import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderRequest;
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import payment.PaymentResult;

public final class VerifyOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuySubscriptionFragment fragment;
    public final PaymentResult paymentData;

    public VerifyOrderCoroutine(BuySubscriptionFragment buySubscriptionFragment, PaymentResult paymentResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = buySubscriptionFragment;
        this.paymentData = paymentResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifyOrderCoroutine(this.fragment, this.paymentData, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        VerifyOrderCoroutine coroutine = (VerifyOrderCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        String paymentId = this.paymentData.paymentId;
        // A null payment id is sent as an empty string, so a request is built even when the result
        // has no id.
        buySubscriptionFragment.getBuySubscriptionViewModel().paymentStatus.setValue(new VerifyOrderRequest(paymentId == null ? "" : paymentId));
        // Same field that the entitlement path sets; the later of the two writes is the one kept.
        buySubscriptionFragment.getBuySubscriptionViewModel().paymentConfig = this.paymentData;
        return Unit.INSTANCE;
    }
}
