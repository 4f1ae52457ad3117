/*
 * Coroutine body that saves the chosen product in the view model's prefs under "PRODUCT_CHOOSEN"
 * and returns Unit without suspending.
 */
package app.account.coroutines;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import app.nav.ProductType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zentatra.medace.ui.account.AccountViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import filters.ViewUtils;

import kotlin.Unit;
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
        // Builds a fresh instance with the same captured view model and product for each run.
        return (Continuation) new SelectProductCoroutine(this.viewModel, this.$product, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a new instance and runs it directly with Unit.
        return ((SelectProductCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so nothing is saved in that case.
        ViewUtils.throwOnFailure(obj);
        // Stores the enum constant's name, so renaming a constant changes the saved string; a null
        // product throws NullPointerException here.
        this.viewModel.getPrefsUtils().put("PRODUCT_CHOOSEN", this.$product.name());
        return Unit.INSTANCE;
    }
}
