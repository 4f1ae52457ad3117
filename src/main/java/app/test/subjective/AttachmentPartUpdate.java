/*
 * A coroutine body that stores one multipart upload part on the view model. invoke builds a fresh
 * copy bound to the given continuation through create, then runs invokeSuspend on it.
 * invokeSuspend rethrows a failed resume result and otherwise sets reviewSource to the part and
 * finishes with Unit.
 */
package app.test.subjective;

import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import okhttp3.MultipartBody;
import kotlin.ResultKt;

public final class AttachmentPartUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final MultipartBody.Part part;

    public AttachmentPartUpdate(TestSubjectiveViewModel viewModel, MultipartBody.Part part, kotlin.coroutines.Continuation completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.part = part;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each run gets its own instance carrying the same view model and part; the value argument
        // is ignored.
        return new AttachmentPartUpdate(this.viewModel, this.part, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AttachmentPartUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((TestSubjectiveViewModel) this.viewModel).reviewSource.setValue(this.part);
        return kotlin.Unit.INSTANCE;
    }
}
