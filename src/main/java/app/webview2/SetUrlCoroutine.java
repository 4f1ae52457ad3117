/*
 * Stores a captured URL string as the value of the web view model's page input, as a coroutine
 * body that never suspends. create makes a copy on the given continuation, invoke runs that copy
 * with Unit, and invokeSuspend performs the single write and returns Unit.
 */
package app.webview2;

import com.zentatra.medace.ui.webview.WebViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final WebViewModel viewModel;

    public SetUrlCoroutine(WebViewModel webViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = webViewModel;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetUrlCoroutine(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast fails with ClassCastException if the first argument is not a
        // scope.
        return ((SetUrlCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // The URL string is set exactly as captured; this class does not validate or change it.
        this.viewModel.getPageInput().setValue(this.url);
        return Unit.INSTANCE;
    }
}
