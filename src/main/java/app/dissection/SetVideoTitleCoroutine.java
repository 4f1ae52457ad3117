/*
 * Sets a captured title string as the value of the video details view model's locked event, as a
 * coroutine body that never suspends. create makes a fresh copy on the given continuation, invoke
 * runs it with Unit, and invokeSuspend does the single write and returns Unit.
 */
package app.dissection;

import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetVideoTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final DissectionVideoDetailsViewModel viewModel;

    public SetVideoTitleCoroutine(DissectionVideoDetailsViewModel dissectionVideoDetailsViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dissectionVideoDetailsViewModel;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetVideoTitleCoroutine(this.viewModel, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used; only the continuation reaches the new
        // instance.
        return ((SetVideoTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // The title goes to getLockedEvent(); no check is made on it here, so whatever string was
        // captured is what gets set.
        this.viewModel.getLockedEvent().setValue(this.title);
        return Unit.INSTANCE;
    }
}
