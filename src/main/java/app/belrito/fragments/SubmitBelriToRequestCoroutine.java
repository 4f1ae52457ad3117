/*
 * Carries eight values captured at launch into a coroutine that, when run, builds a request from
 * them on the view model. create copies every captured value into a fresh instance, and invoke
 * runs that instance's body at once and returns Unit. None of the captured values are checked
 * here, so nulls in the boxed fields reach BelriToRequest as given.
 */
package app.belrito.fragments;

import com.zentatra.medace.api.belrito.BelriToRequest;
import com.zentatra.medace.ui.belrito.BelriToViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import filters.ViewUtils;

/**
 * Coroutine body that packs the captured paging, sorting and filter values into one
 * BelriToRequest and sets it on submitTrigger. It never suspends.
 */
public final class SubmitBelriToRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BelriToViewModel $viewModel;
    public final String $type;
    public final Integer $pageNumber;
    public final Integer $pageSize;
    public final String $sortBy;
    public final Boolean $ascending;
    public final String $searchText;
    public final Boolean $includeArchived;

    /**
     * Parameters are stored in the order they are later passed to BelriToRequest; a launch site
     * that swapped, say, pageNumber and pageSize would not be caught, because both are Integer.
     */
    public SubmitBelriToRequestCoroutine(BelriToViewModel belriToViewModel, String str, Integer num, Integer num2, String str2, Boolean bool, String str3, Boolean bool2, Continuation completion) {
        super(2, completion);
        this.$viewModel = belriToViewModel;
        this.$type = str;
        this.$pageNumber = num;
        this.$pageSize = num2;
        this.$sortBy = str2;
        this.$ascending = bool;
        this.$searchText = str3;
        this.$includeArchived = bool2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a new instance with the same captured values, so one lambda object can
        // be started more than once.
        return new SubmitBelriToRequestCoroutine(this.$viewModel, this.$type, this.$pageNumber, this.$pageSize, this.$sortBy, this.$ascending, this.$searchText, this.$includeArchived, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        SubmitBelriToRequestCoroutine coroutine = (SubmitBelriToRequestCoroutine) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        // The argument order must match the BelriToRequest constructor: type, page number, page
        // size, sort key, ascending flag, search text, include-archived flag.
        this.$viewModel.submitTrigger.setValue(new BelriToRequest(this.$type, this.$pageNumber, this.$pageSize, this.$sortBy, this.$ascending, this.$searchText, this.$includeArchived));
        return Unit.INSTANCE;
    }
}
