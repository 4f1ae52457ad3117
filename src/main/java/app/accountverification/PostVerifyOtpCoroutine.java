/*
 * Sets the view model's resendTrigger to a VerifyOtp request from inside a coroutine. create pairs
 * the captured view model and request with a new continuation in a fresh instance. invoke runs
 * that instance's body straight away, and the body finishes in one step with no suspension.
 */
package app.accountverification;

import com.zentatra.medace.api.userdelete.VerifyOtp;
import com.zentatra.medace.ui.account.accountverification.AccountVerificationViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PostVerifyOtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VerifyOtp verifyOtp;
    public final AccountVerificationViewModel viewModel;

    public PostVerifyOtpCoroutine(AccountVerificationViewModel accountVerificationViewModel, VerifyOtp verifyOtp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountVerificationViewModel;
        this.verifyOtp = verifyOtp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostVerifyOtpCoroutine(this.viewModel, this.verifyOtp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value returned by invokeSuspend is ignored and Unit returned, which holds because
        // the body never suspends.
        PostVerifyOtpCoroutine postVerifyOtpCoroutine = (PostVerifyOtpCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postVerifyOtpCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown first, so resendTrigger is set only when the coroutine
        // starts normally.
        ResultKt.throwOnFailure(obj);
        this.viewModel.resendTrigger.setValue(this.verifyOtp);
        return Unit.INSTANCE;
    }
}
