package app.animation

import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException
import motion.AnimationUtils

class LaunchAnimationContinuation(
    val owner: AnimationHolder,
    val initialValue: Any?,
    val valueProvider: ValueProvider,
    val timeoutMillis: Long,
    val callback: ((AnimationScope) -> Unit)?
) {

    /**
     * Runs an animation of [owner] starting from [initialValue] and returns its result.
     * The running state of [owner] is reset when the animation ends or is cancelled.
     */
    suspend fun launch(): AnimationResult {
        val completed = Ref.BooleanRef()
        lateinit var state: DialogHolder

        return try {
            with(owner.internalState) {
                // The owner's velocity starts from the converted initial value.
                velocityVector = owner.converter.convertToVector(initialValue) as MotionVector

                // The target is set before isRunning becomes true.
                owner.targetState.value = valueProvider.provide()
                owner.isRunning.value = true

                // The snapshot copies the velocity, so frames in the animation never change the
                // owner's vector.
                state = DialogHolder(
                    typeConverter,
                    value,
                    AnimationUtils.deepCopy(velocityVector),
                    lastFrameTimeNanos,
                    Long.MIN_VALUE,
                    running
                )

                // Kind 0 sets completed when it stops the animation at an adjusted value.
                AnimationUtils.runAnimation(
                    state,
                    valueProvider,
                    timeoutMillis,
                    SwitchLambda(owner,state,callback,completed,0))

                // 1 when the animation was stopped at an adjusted value, otherwise 2
                val reason = if(completed.element) 1 else 2

                // Resets the owner before the result is built.
                finish()
                AnimationResult(state, reason)
            }
        } catch (e: CancellationException) {
            // On cancellation the owner is reset and the exception is rethrown unchanged.
            finish()
            throw e
        }

    }

    private fun finish() {
        owner.internalState.velocityVector.reset()
        // Returns to Long.MIN_VALUE, the same value the snapshot starts with.
        owner.internalState.lastFrameTimeNanos = Long.MIN_VALUE
        owner.isRunning.value = false
    }
}
