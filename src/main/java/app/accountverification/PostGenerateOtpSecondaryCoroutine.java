/*
 * Sets the view model's deleteTrigger to a GenerateOtp request from inside a coroutine. create
 * makes a new instance holding the same view model and request for the given continuation. invoke
 * builds one and runs invokeSuspend directly, returning Unit because the body has no suspension
 * point.
 */
package app.accountverification;

import com.zentatra.medace.api.userdelete.GenerateOtp;
import com.zentatra.medace.ui.account.accountverification.AccountVerificationViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PostGenerateOtpSecondaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenerateOtp generateOtp;
    public final AccountVerificationViewModel viewModel;

    public PostGenerateOtpSecondaryCoroutine(AccountVerificationViewModel accountVerificationViewModel, GenerateOtp generateOtp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountVerificationViewModel;
        this.generateOtp = generateOtp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start is needed since the continuation is stored in the lambda object
        // itself.
        return new PostGenerateOtpSecondaryCoroutine(this.viewModel, this.generateOtp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostGenerateOtpSecondaryCoroutine postGenerateOtpSecondaryCoroutine = (PostGenerateOtpSecondaryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postGenerateOtpSecondaryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result from the continuation is rethrown before any value is set, so
        // deleteTrigger changes only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.deleteTrigger.setValue(this.generateOtp);
        return Unit.INSTANCE;
    }
}
