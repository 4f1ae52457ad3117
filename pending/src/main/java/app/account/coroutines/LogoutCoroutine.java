package app.account.coroutines;

import ip.Function2;

import app.coroutines.CoroutineScope;

import ap.Continuation;

import bp.CoroutineSingletons;

import com.zentatra.medace.api.userdelete.UserLogoutRequest;
import com.zentatra.medace.ui.account.AccountViewModel;

import coroutines.SuspendLambda;

import filters.ViewUtils;

import wo.Unit;

/**
 * Coroutine body that hands the logout request to profileTrigger. It never suspends and returns
 * Unit directly.
 */
public final class LogoutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserLogoutRequest $request;
    public final AccountViewModel viewModel;

    public LogoutCoroutine(AccountViewModel accountViewModel, UserLogoutRequest userLogoutRequest, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
        this.$request = userLogoutRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LogoutCoroutine(this.viewModel, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LogoutCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the trigger is set, so a failed result passed in never reaches
        // profileTrigger.
        ViewUtils.throwOnFailure(obj);
        // Setting profileTrigger is the only effect. The request is passed as given, with no null
        // check.
        this.viewModel.profileTrigger.setValue(this.$request);
        return Unit.INSTANCE;
    }
}
