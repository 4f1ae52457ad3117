/*
 * Stores a ready-made CreateBookmarkRequest as the value of the web view model's bookmark input,
 * as a coroutine body that ends in one step. The constructor captures the view model and the
 * request. create rebinds them to a new continuation, and invoke runs that copy so that
 * invokeSuspend sets the value and returns Unit.
 */
package app.webview2;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.webview.WebViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetBookmarkRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateBookmarkRequest request;
    public final WebViewModel viewModel;

    public SetBookmarkRequestCoroutine(WebViewModel webViewModel, CreateBookmarkRequest createBookmarkRequest, Continuation continuation) {
        super(2, continuation);
        this.viewModel = webViewModel;
        this.request = createBookmarkRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same request object is passed to every new instance; it is not rebuilt.
        return new SetBookmarkRequestCoroutine(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBookmarkRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // The request is set exactly as captured, with no fields filled in or checked here.
        this.viewModel.getBookmarkInput().setValue(this.request);
        return Unit.INSTANCE;
    }
}
