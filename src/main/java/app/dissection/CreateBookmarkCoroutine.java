/*
 * Packs a content id, title, type and URL into a CreateBookmarkRequest and hands it to the details
 * view model's data input, as a coroutine body that finishes in one step. The constructor captures
 * the view model and the four strings. create copies them onto a new continuation, invoke builds
 * that copy and runs invokeSuspend with Unit, and invokeSuspend sets the value and returns Unit
 * without suspending.
 */
package app.dissection;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String contentId;
    public final String contentTitle;
    public final String contentType;
    public final String contentUrl;
    public final DissectionVideoDetailsViewModel viewModel;

    public CreateBookmarkCoroutine(DissectionVideoDetailsViewModel dissectionVideoDetailsViewModel, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dissectionVideoDetailsViewModel;
        this.contentId = str;
        this.contentTitle = str2;
        this.contentType = str3;
        this.contentUrl = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run works on a new instance tied to the given continuation; the captured view model
        // and strings are passed along unchanged.
        return new CreateBookmarkCoroutine(this.viewModel, this.contentId, this.contentTitle, this.contentType, this.contentUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateBookmarkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // Only four of the ten constructor slots are filled: for id "a", title "b", type "c" and
        // url "d" the request is (null, "a", "b", null, null, null, null, "c", "d", null).
        this.viewModel.getDataInput().setValue(new CreateBookmarkRequest(null, this.contentId, this.contentTitle, null, null, null, null, this.contentType, this.contentUrl, null));
        return Unit.INSTANCE;
    }
}
