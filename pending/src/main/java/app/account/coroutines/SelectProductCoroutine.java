package app.account.coroutines;

import ip.Function2;

import app.coroutines.CoroutineScope;

import ap.Continuation;

import app.nav.ProductType;

import bp.CoroutineSingletons;

import com.zentatra.medace.ui.account.AccountViewModel;

import coroutines.SuspendLambda;

import filters.ViewUtils;

import wo.Unit;

/**
 * Coroutine body that records the chosen product. It never suspends, so invokeSuspend finishes in
 * one pass and returns Unit.
 */
public final class SelectProductCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProductType $product;
    public final AccountViewModel viewModel;

    public SelectProductCoroutine(AccountViewModel accountViewModel, ProductType productType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
        this.$product = productType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SelectProductCoroutine(this.viewModel, this.$product, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SelectProductCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // Stored by enum name under the key "PRODUCT_CHOOSEN", spelled as is. Readers must use the
        // same key and parse the name back with valueOf.
        this.viewModel.prefsUtils.put("PRODUCT_CHOOSEN", this.$product.name());
        return Unit.INSTANCE;
    }
}
