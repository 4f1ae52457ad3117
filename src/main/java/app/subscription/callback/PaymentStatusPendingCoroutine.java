/*
 * Coroutine body that sends the purchase fragment to the payment status screen with the pending
 * status. create copies the captured fragment into a new instance for a given continuation. invoke
 * builds that copy and runs invokeSuspend once with Unit, and the body never suspends. The
 * comeFrom value that the purchase fragment received in its own navigation arguments is forwarded
 * unchanged, so the status screen gets the same origin value.
 */
package app.subscription.callback;

import com.zentatra.medace.constants.PaymentStatus;
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.Constants;

public final class PaymentStatusPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BuySubscriptionFragment fragment;

    public PaymentStatusPendingCoroutine(BuySubscriptionFragment buySubscriptionFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = buySubscriptionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentStatusPendingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentStatusPendingCoroutine coroutine = (PaymentStatusPendingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        int value = Constants.value;
        int status = PaymentStatus.PENDING.getStatus();
        int defaultInt = BuySubscriptionFragment.defaultInt;
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        int i = buySubscriptionFragment.getNavArgs().comeFrom;
        // Status comes first in the PaymentStatusArgs constructor; swapping the two ints would put
        // comeFrom under the payment_status key.
        ViewUtils.navigate(buySubscriptionFragment, new PaymentStatusArgs(status, i));
        return Unit.INSTANCE;
    }
}
