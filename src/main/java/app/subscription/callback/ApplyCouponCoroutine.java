/*
 * Runs as a coroutine body that stores a coupon request on the purchase view model. The
 * constructor captures the view model and the request. create copies both into a fresh instance
 * bound to a new continuation, and invoke builds that copy and runs its invokeSuspend once with
 * Unit. The body has no suspension point, so it finishes within that single call.
 */
package app.subscription.callback;

import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest;
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyCouponCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplyCouponRequest couponRequest;
    public final BuySubscriptionViewModel viewModel;

    public ApplyCouponCoroutine(BuySubscriptionViewModel buySubscriptionViewModel, ApplyCouponRequest applyCouponRequest, Continuation continuation) {
        super(2, continuation);
        this.viewModel = buySubscriptionViewModel;
        this.couponRequest = applyCouponRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyCouponCoroutine(this.viewModel, this.couponRequest, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ApplyCouponCoroutine coroutine = (ApplyCouponCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to ViewUtils.throwOnFailure before the view model is touched.
        ViewUtils.throwOnFailure(obj);
        // Writes the captured request unchanged into planNameSource; nothing here checks its
        // contents.
        this.viewModel.planNameSource.setValue(this.couponRequest);
        return Unit.INSTANCE;
    }
}
