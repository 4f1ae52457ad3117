/*
 * Holds the paused state of registerTokenBlock for one service: result keeps the value it resumes
 * with and label is updated before registerTokenBlock is called again with this object.
 */
package app.firebase2;

import com.zentatra.medace.firebase.MedAceFirebaseService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the suspending {@link MedAceFirebaseService.Companion#registerTokenBlock} call.
 */
public final class FirebaseServiceContinuation extends ContinuationImpl
{
    public MedAceFirebaseService savedService;
    public Object result;
    public int label;
    public final MedAceFirebaseService service;

    public FirebaseServiceContinuation(final MedAceFirebaseService service, final Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return MedAceFirebaseService.Companion.registerTokenBlock(this.service, null, this);
    }
}
