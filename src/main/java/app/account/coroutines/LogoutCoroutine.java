package app.account.coroutines;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zentatra.medace.api.userdelete.UserLogoutRequest;
import com.zentatra.medace.ui.account.AccountViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import filters.ViewUtils;

import kotlin.Unit;
/**
 * Coroutine body that hands the logout request to logoutRequest. It never suspends and returns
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
        return (Continuation) new LogoutCoroutine(this.viewModel, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LogoutCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the trigger is set, so a failed result passed in never reaches
        // logoutRequest.
        ViewUtils.throwOnFailure(obj);
        // Setting logoutRequest is the only effect. The request is passed as given, with no null
        // check.
        this.viewModel.getLogoutRequest().setValue(this.$request);
        return Unit.INSTANCE;
    }
}
