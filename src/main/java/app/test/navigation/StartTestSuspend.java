/*
 * Coroutine lambda that places a captured TestStartRequest in the view model's startTestRequest
 * and completes without suspending.
 */
package app.test.navigation;

import com.zentatra.medace.api.mcq.TestStartRequest;
import com.zentatra.medace.ui.test.TestViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

public final class StartTestSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TestStartRequest request;
   public final TestViewModel viewModel;

   public StartTestSuspend(TestViewModel model, TestStartRequest startRequest, Continuation completion) {
      super(2, completion);
      this.viewModel = model;
      this.request = startRequest;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // Copies the captured view model and request into a new instance bound to the given
      // continuation; input is unused.
      return (Continuation)(new StartTestSuspend(this.viewModel, this.request, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance from scope and completion and runs its body at once, resuming with
      // Unit.
      return ((StartTestSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The result passes through ViewUtils.throwOnFailure first; only then is the request set and
      // Unit returned.
      ViewUtils.throwOnFailure(result);
      this.viewModel.startTestRequest.setValue(this.request);
      return Unit.INSTANCE;
   }
}
