/*
 * Runs a one-step coroutine that publishes a bookmark creation request to a
 * BookMarkBottomSheetViewModel. The constructor captures the view model and five identifier
 * strings, create copies them for a new completion, and invoke runs the copy's body at once with
 * Unit. The body builds a CreateBookmarkRequest from the captured strings plus the chosen
 * product's code, then sets it as the view model's query trigger value.
 */
package bookmark;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.bookmark.BookMarkBottomSheetViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import api2.AppUtils;

public final class CreateBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookMarkBottomSheetViewModel $bookmarkViewModel;
    public final String $chapterId;
    public final String $contentId;
    public final String $contentType;
    public final String $subjectId;
    public final String $topicId;

    /**
     * Parameter order is subject, topic, chapter, content id, content type. create must pass them
     * in this same order, since all are Strings and a swap would still compile.
     */
    public CreateBookmarkCoroutine(BookMarkBottomSheetViewModel viewModel, String subjectId, String topicId, String chapterId, String contentId, String contentType, Continuation continuation) {
        super(2, continuation);
        this.$bookmarkViewModel = viewModel;
        this.$subjectId = subjectId;
        this.$topicId = topicId;
        this.$chapterId = chapterId;
        this.$contentId = contentId;
        this.$contentType = contentType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new CreateBookmarkCoroutine(this.$bookmarkViewModel, this.$subjectId, this.$topicId, this.$chapterId, this.$contentId, this.$contentType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The value from invokeSuspend is discarded, and invoke always returns Unit.
        CreateBookmarkCoroutine coroutine = (CreateBookmarkCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any request is built.
        ViewUtils.checkResult(result);
        BookMarkBottomSheetViewModel viewModel = this.$bookmarkViewModel;
        String subjectId = this.$subjectId;
        String topicId = this.$topicId;
        String chapterId = this.$chapterId;
        String contentId = this.$contentId;
        String contentType = this.$contentType;
        // blockId, sblockId, videoId and section stay null
        viewModel.getQueryTrigger().setValue(new CreateBookmarkRequest(null, subjectId, topicId, chapterId, contentId, contentType, null, null, AppUtils.INSTANCE.getChosenProduct(viewModel.getPrefsUtils()).getProductCode(), null));
        return Unit.INSTANCE;
    }
}
