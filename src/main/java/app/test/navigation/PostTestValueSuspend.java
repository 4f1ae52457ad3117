/*
 * Coroutine lambda that stores a captured string in the view model's testSubmissionValue and
 * finishes without suspending.
 */
package app.test.navigation;

import com.zentatra.medace.ui.test.TestViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

public final class PostTestValueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TestViewModel viewModel;
   public final String value;

   public PostTestValueSuspend(TestViewModel model, String text, Continuation completion) {
      super(2, completion);
      this.viewModel = model;
      this.value = text;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // Each create call builds a fresh instance with the same view model and value, bound to the
      // given continuation; the input argument is not used.
      return (Continuation)(new PostTestValueSuspend(this.viewModel, this.value, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance for the given scope and completion, then runs its body at once with
      // Unit as the resumed result.
      return ((PostTestValueSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through ViewUtils.throwOnFailure before the value is set, and the
      // body returns Unit directly.
      ViewUtils.throwOnFailure(result);
      this.viewModel.testSubmissionValue.setValue(this.value);
      return Unit.INSTANCE;
   }
}
