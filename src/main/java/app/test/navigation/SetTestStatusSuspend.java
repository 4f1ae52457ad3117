/*
 * Coroutine lambda that sets the view model's testSubmissionStatus to the fixed string "TEST" and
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

public final class SetTestStatusSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TestViewModel viewModel;

   public SetTestStatusSuspend(TestViewModel model, Continuation completion) {
      super(2, completion);
      this.viewModel = model;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // Each call produces a fresh instance carrying only the view model and the new continuation;
      // input is ignored.
      return (Continuation)(new SetTestStatusSuspend(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates the instance for this scope and completion and runs its body immediately with Unit
      // as the result.
      return ((SetTestStatusSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // ViewUtils.throwOnFailure sees the incoming result before the status is set, and Unit is
      // returned directly.
      ViewUtils.throwOnFailure(result);
      this.viewModel.testSubmissionStatus.setValue("TEST");
      return Unit.INSTANCE;
   }
}
