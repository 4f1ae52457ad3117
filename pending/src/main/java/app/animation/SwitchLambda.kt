/*
 * Packs four callbacks into one Function1: the kind field picks the behaviour, and the four
 * untyped slots are cast to whatever that kind expects. Kind 0 is the per-frame callback that
 * LaunchAnimationContinuation hands to AnimationUtils.runAnimation, sharing its DialogHolder and
 * completed flag. Kind 1 tracks frame deltas against a VelocityDecay. Kind 2 registers a saveable
 * value with a StateRegistry, and kind 3 dispatches a navigation result. A slot holding the wrong
 * type fails with ClassCastException only when the lambda is invoked.
 */
package app.animation

import android.os.Bundle
import app.slots.MutableStateHolder
import app.slots.NeverEqualPolicy
import app.slots.ReferentialEqualityPolicy
import app.slots.SaveableHolder
import app.slots.StructuralEqualityPolicy
import compose.state.MapEntryRemover
import compose.state.SaveableValueProvider
import compose.state.StateRegistry
import kotlin.jvm.internal.Ref
import motion.AnimationUtils
import navigation.NavigationDispatcher
import navigation.NavigationEntry
import navigation.SavedResult
import physics.AnimationController
import physics.VelocityDecay

class SwitchLambda(
    val first:Any?,
val second:Any?,
val third:Any?,
val fourth:Any?,
val kind:Int):Function1<Any?,Any?> {

    /**
     * Reorders the arguments so the flag lands in the fourth slot, where the fallback branch of
     * invoke reads it; kind 3 and any kind above 2 reach that branch.
     */
    constructor(
        completed: Ref.BooleanRef,
        dispatcher: NavigationDispatcher,
        entry: NavigationEntry,
        bundle: Bundle?
    ) : this(dispatcher, entry, bundle, completed, 3)

    fun animate(scope: AnimationScope) {
        when(kind){
            0 ->{
                val holder =first as AnimationHolder

                AnimationUtils.snapTo(scope, holder.internalState)
                val currentState =scope.value
                val targetState = AnimationHolder.nextValue(holder,currentState)
                // When nextValue returns something other than the frame value, the new value goes
                // to the holder's state and to the DialogHolder that launch returns, the optional
                // callback runs, and then the scope stops. Otherwise only the callback runs and
                // the animation continues.
                if (targetState != scope.value) {
                    holder.internalState.valueState.value = targetState

                    (second as DialogHolder).valueState.value = targetState

                    (third as Function1<AnimationHolder, Unit>?)?.invoke(holder)

                    // Stopping here and setting the shared flag makes launch report reason 1
                    // instead of 2.
                    scope.isRunning.value = false
                    scope.onFinished()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    (third as Function1<AnimationHolder, Unit>?)?.invoke(holder)
                }
            }
            else ->{
                // In kind 1, first holds the previous frame value, so the delta is the change
                // since the last call. With a previous value of 10 and a current value of 12 the
                // delta is 2; first then becomes 12 and third receives the scope's velocity as a
                // Float.
                val currentPlayTime = (scope.value as Number).toFloat()
                val durationMillis = currentPlayTime - (first as Ref.FloatRef).element
                val animationScaleFactor = (second as VelocityDecay).evaluate(durationMillis)
                (first as Ref.FloatRef).element = (scope.value as Number).toFloat()
                (third as Ref.FloatRef).element =
                    (scope.converter.convertFromVector(scope.velocity) as Number).toFloat()

                // Stops once the decay estimate differs from the actual delta by more than 0.5. If
                // evaluate(2) returned 1.2, the gap of 0.8 would end the animation, while 1.8 (a
                // gap of 0.2) would let it run.
                if (Math.abs(durationMillis - animationScaleFactor) > 0.5f) {
                    scope.isRunning.value = false
                    scope.onFinished()
                }
                (fourth as AnimationController).javaClass
            }
        }
    }

    /**
     * Kinds 0 and 1 expect an AnimationScope and return Unit, kind 2 returns a MapEntryRemover,
     * and every other kind treats the input as a SavedResult.
     */
    override fun invoke(input: Any?): Any?{
        when(kind){
            0 -> {
                animate(input as AnimationScope)
                return Unit
            }
            1-> {
                animate(input as AnimationScope)
                return Unit
            }
            2->{
                val registry =first as StateRegistry
                val valueHolder= third as SaveableHolder
                val saverHolder= fourth as SaveableHolder
                // In kind 2, first is the registry, second is the key, and third and fourth are
                // the holders the provider reads from.
                val provider=SaveableValueProvider(valueHolder,saverHolder,registry)
                // The provider is called once before registering, so an unsaveable value throws
                // before any entry exists. A null value skips the check.
                val value=provider.invoke()
                if(value!=null&&!registry.canBeSaved(value)){
                    val message = if(value is MutableStateHolder<*>){
                        val policy=value.policy
                        // A policy other than the three listed gets the custom-Saver message; the
                        // three listed get a message that names the held value.
                        if(policy !== NeverEqualPolicy && policy !== StructuralEqualityPolicy && policy !== ReferentialEqualityPolicy)
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        else {
                            "MutableState containing ${value.value} cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        }
                    }
                    else{
                        "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                // Registers the provider under the key in second and wraps the handle that
                // register returns.
                return MapEntryRemover(registry.register(second as String,provider))
            }
            else -> {
                // The flag is set before dispatch, so it reads true even if dispatch throws. The
                // result is forwarded with the stored entry and bundle and an empty list.
                val entry=input as SavedResult
                (fourth as Ref.BooleanRef).element = true
                (first as NavigationDispatcher).dispatch(second as NavigationEntry,third as Bundle?,entry,emptyList())
                return Unit
            }
        }
    }
}
