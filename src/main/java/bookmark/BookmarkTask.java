/*
 * A coroutine body, written as a Kotlin SuspendLambda, that deletes one bookmark through the web
 * view model. create builds a fresh instance that carries the captured view model and bookmark id
 * and is tied to the given continuation; invoke builds that instance and runs its invokeSuspend
 * with Unit at once. invokeSuspend passes the incoming result to ViewUtils.throwOnFailure before
 * calling deleteBookmarkID.
 */
package bookmark;

import com.zentatra.medace.ui.webview.WebViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Removes the bookmark of the page shown in the web view (launched in the view model's scope once
 * the user confirms). The body never suspends.
 */
public final class BookmarkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewModel $webViewModel;
    public final String $bookmarkId;

    public BookmarkTask(WebViewModel webViewModel, String bookmarkId, Continuation continuation) {
        // The arity of 2 matches the Function2 form (scope, continuation) this lambda is invoked
        // with.
        super(2, continuation);
        this.$webViewModel = webViewModel;
        this.$bookmarkId = bookmarkId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, so two launches with the same bookmark id share no
        // coroutine state.
        return (Continuation<Unit>) (Continuation<?>) new BookmarkTask(this.$webViewModel, this.$bookmarkId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BookmarkTask task = (BookmarkTask) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit itself, not the value of invokeSuspend.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        this.$webViewModel.deleteBookmarkID(this.$bookmarkId);
        return Unit.INSTANCE;
    }
}
