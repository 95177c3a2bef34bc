/*
 * Continuation for SIYICameraControl.transferFileData. Its fields hold the call's saved ints,
 * long, objects and resume label between suspensions, and resuming re-enters transferFileData with
 * this object.
 */
package biz.selrevio.protocol.camera.siyi;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class VCallContinuation extends BaseContinuation {
    int intState0;
    int intState1;
    int intState2;
    int intState3;
    long longState0;
    Object objectState0;
    Object objectState1;
    int label;
    Object result;
    final SIYICameraControl control;

    public VCallContinuation(SIYICameraControl siyiCameraControl, Continuation continuation) {
        super(continuation);
        this.control = siyiCameraControl;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the resumed call can read the value its suspension produced.
        this.result = result;
        // Sign bit marks a resumption so the call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.control.transferFileData(null, 0, 0L, this);
    }
}
