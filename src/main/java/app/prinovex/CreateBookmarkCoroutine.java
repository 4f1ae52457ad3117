/*
 * Suspend lambda that publishes a new bookmark request to the details view model's LiveData.
 * create copies the captured view model and strings into a fresh instance bound to the given
 * continuation. invoke then runs invokeSuspend on that copy, and invokeSuspend finishes at once
 * because it has no suspension point.
 */
package app.prinovex;

import api2.AppUtils;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateBookmarkCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    /**
     * Captured arguments are copied into every instance made by create, so each run sends the same
     * values.
     */
    public final String $bookId;
    public final String $bookmarkNote;
    public final String $bookmarkTitle;
    public final String $chapterId;
    public final String $topicId;
    public final PrinoVexDetailsViewModel this$0;

    public CreateBookmarkCoroutine(PrinoVexDetailsViewModel prinoVexDetailsViewModel, String bookId,
                            String chapterId,
                            String topicId,
                            String bookmarkTitle,
                            String bookmarkNote, Continuation $completion) {
        super(2, $completion);
        this.this$0 = prinoVexDetailsViewModel;
        this.$bookId = bookId;
        this.$chapterId = chapterId;
        this.$topicId = topicId;
        this.$bookmarkTitle = bookmarkTitle;
        this.$bookmarkNote = bookmarkNote;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> value$1) {
        return (Continuation<Unit>) (Continuation<?>) new CreateBookmarkCoroutine(this.this$0, this.$bookId, this.$chapterId, this.$topicId, this.$bookmarkTitle, this.$bookmarkNote, value$1);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        // Any coroutine scope is accepted, but create ignores it; only the continuation reaches
        // the new instance.
        return ((CreateBookmarkCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The start value goes through ViewUtils.throwOnFailure before the request is built, so a
        // failed start leaves the LiveData untouched.
        ViewUtils.throwOnFailure(result);
        // The request carries book, chapter and topic ids, a title and a note, plus the product id
        // that AppUtils picks from the view model's chosen product; the other slots are null.
        // LiveData.setValue must be called on the main thread.
        this.this$0.getBookmarkRequestLiveData().setValue(
                new CreateBookmarkRequest(null, this.$bookId, this.$chapterId,
                        this.$topicId, null, null, this.$bookmarkTitle, this.$bookmarkNote, AppUtils.INSTANCE.getChosenProduct(this.this$0.getChosenProduct()).getProductId(), null));
        return Unit.INSTANCE;
    }
}
