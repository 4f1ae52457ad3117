/*
 * Turns a search query and paging values into a DissectionRequest and stores it as the list view
 * model's dissection filter. Its create method copies the captured values onto a new continuation.
 * invoke runs that copy with Unit, and invokeSuspend sets the filter and returns Unit without
 * suspending.
 */
package app.dissection;

import com.zentatra.medace.api.dissection.DissectionRequest;
import com.zentatra.medace.ui.dissection.BSDissectionListViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDissectionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final int page;
    public final int pageSize;
    public final BSDissectionListViewModel viewModel;

    public LoadDissectionsCoroutine(BSDissectionListViewModel bSDissectionListViewModel, String str, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bSDissectionListViewModel;
        this.query = str;
        this.page = i;
        this.pageSize = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per run keeps the query, page and page size fixed to the values
        // captured at construction.
        return new LoadDissectionsCoroutine(this.viewModel, this.query, this.page, this.pageSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDissectionsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // Writes straight to the dissectionFilter field; for query "heart", page 2 and size 20 the
        // filter becomes DissectionRequest("heart", 2, 20). Page and size are not range-checked
        // here.
        this.viewModel.dissectionFilter.setValue(new DissectionRequest(this.query, this.page, this.pageSize));
        return Unit.INSTANCE;
    }
}
