/*
 * Coroutine body that puts the count of a TpCreateShortcutViewModel back to 1. Calling invoke with
 * a scope and a continuation builds a new copy through create, holding the same view model, and
 * runs that copy's invokeSuspend with Unit. The body checks $result with ViewUtils.throwOnFailure,
 * stores Integer 1 and finishes in one step, returning Unit.
 */
package app.hilt;

import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetCountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpCreateShortcutViewModel $viewModel;

    public ResetCountAction(TpCreateShortcutViewModel $viewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCountAction(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetCountAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure($result);
        this.$viewModel.getCount().setValue(Integer.valueOf(1));
        return Unit.INSTANCE;
    }
}
