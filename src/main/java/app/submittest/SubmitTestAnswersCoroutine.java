/*
 * Suspend lambda that, when run, stores the captured answer-submit request in the view model's
 * resultSource. invoke makes a fresh copy bound to the given continuation, runs its body at once
 * with Unit, and returns Unit; the body never suspends.
 */
package app.submittest;

import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest;
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

public final class SubmitTestAnswersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestAnsSubmitRequest $req;
    public final SubmitTestViewModel this$0;

    public SubmitTestAnswersCoroutine(SubmitTestViewModel submitTestViewModel, TestAnsSubmitRequest testAnsSubmitRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = submitTestViewModel;
        this.$req = testAnsSubmitRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored; the copy captures the same view model and request as this instance.
        return new SubmitTestAnswersCoroutine(this.this$0, this.$req, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitTestAnswersCoroutine coroutine = (SubmitTestAnswersCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through ViewUtils.throwOnFailure before any state changes.
        ViewUtils.throwOnFailure(obj);
        // The request object itself is stored, so observers of resultSource receive this exact
        // instance.
        this.this$0.resultSource.setValue(this.$req);
        return Unit.INSTANCE;
    }
}
