/*
 * Kotlin suspend lambda that stores 1 in dashboardFlag on a TPDashboardViewModel. invoke creates a
 * fresh copy through create, with the same view model and the supplied continuation. It then calls
 * that copy's invokeSuspend directly with Unit. Because invokeSuspend never returns the suspended
 * marker, the write happens before invoke returns.
 */
package app.dashboard;

import com.zentatra.medace.ui.tpdashboard.TPDashboardViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDashboardFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPDashboardViewModel $viewModel;

    public LoadDashboardFlagCoroutine(TPDashboardViewModel tpDashboardViewModel, Continuation continuation) {
        // Arity 2 matches Function2 over a scope and a continuation.
        super(2, continuation);
        this.$viewModel = tpDashboardViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completionOfCreate) {
        // The value argument is not kept; the copy shares only the view model.
        LoadDashboardFlagCoroutine tpDashboardViewModelCreate = new LoadDashboardFlagCoroutine(this.$viewModel, completionOfCreate);
        return tpDashboardViewModelCreate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast to CoroutineScope and Continuation, so other types throw
        // ClassCastException.
        LoadDashboardFlagCoroutine coroutine = (LoadDashboardFlagCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultOfInvokeSuspend) {
        Object createState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(resultOfInvokeSuspend);
        // Skipped if throwOnFailure throws; each run boxes a new Integer object holding 1.
        this.$viewModel.dashboardFlag.setValue(new Integer(1));
        return Unit.INSTANCE;
    }
}
