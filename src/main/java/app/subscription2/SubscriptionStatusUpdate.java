/*
 * Coroutine body, in Kotlin's suspend-lambda form, that sets the view model's mentor input to the
 * string "1". invoke builds a fresh instance bound to the same view model through create and runs
 * its body at once. The body rethrows a failed resume result through ViewUtils before writing the
 * value, and it never suspends.
 */
package app.subscription2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filters.ViewUtils;

import kotlin.jvm.functions.Function2;
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsViewModel;

import kotlin.Unit;
public final class SubscriptionStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionDetailsViewModel viewModel;

    public SubscriptionStatusUpdate(SubscriptionDetailsViewModel viewModel, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscriptionStatusUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubscriptionStatusUpdate update = (SubscriptionStatusUpdate) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded and Unit is returned directly. This is
        // valid because the body never suspends.
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        this.viewModel.getMentorInput().setValue(String.valueOf(1));

        return Unit.INSTANCE;
    }
}
