/*
 * Coroutine body that, when run, builds a CreateBookmarkRequest from six captured values and sets
 * it as the value of the view model's bookmarkSource, without ever suspending. create copies the
 * captured fields into a fresh instance bound to a new continuation, and invoke builds that
 * instance and runs it at once, always returning Unit.
 */
package app.test.subjectivereview;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $assetId;
    public final String $assetName;
    public final String $assetType;
    public final String $productId;
    public final String $productName;
    public final SubjectiveReviewViewModel viewModel;

    public CreateBookmarkCoroutine(SubjectiveReviewViewModel viewModel, String assetId, String assetName, String assetType, String productId, String productName, Continuation continuation) {
        // Arity 2 matches the Function2 shape, a scope plus a continuation, that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.$assetId = assetId;
        this.$assetName = assetName;
        this.$assetType = assetType;
        this.$productId = productId;
        this.$productName = productName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateBookmarkCoroutine(this.viewModel, this.$assetId, this.$assetName, this.$assetType, this.$productId, this.$productName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; the new instance keeps just the view model and the
        // five strings.
        CreateBookmarkCoroutine coroutine = (CreateBookmarkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ViewUtils.throwOnFailure before any work is done.
        ViewUtils.throwOnFailure(obj);
        // The five captured strings fill the second to sixth arguments in order; the other
        // arguments are null apart from the fixed "BS" value.
        this.viewModel.bookmarkSource.setValue(new CreateBookmarkRequest(null, this.$assetId, this.$assetName, this.$assetType, this.$productId, this.$productName, null, null, "BS", null));
        return Unit.INSTANCE;
    }
}
