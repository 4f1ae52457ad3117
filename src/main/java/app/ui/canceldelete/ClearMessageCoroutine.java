/*
 * Coroutine body, launched after a cancel-deletion request succeeds, that writes an empty string
 * into the view model's exitTrigger. create copies the captured view model into a new instance for
 * the given continuation. invoke runs that copy's invokeSuspend once with Unit, which returns
 * without suspending.
 */
package app.ui.canceldelete;

import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelDeleteRequestViewModel viewModel;

    public ClearMessageCoroutine(CancelDeleteRequestViewModel cancelDeleteRequestViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cancelDeleteRequestViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMessageCoroutine(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ClearMessageCoroutine coroutine = (ClearMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // Only the write itself matters: the same empty string is written on every run, so the
        // value carries no data of its own.
        this.viewModel.exitTrigger.setValue("");
        return Unit.INSTANCE;
    }
}
