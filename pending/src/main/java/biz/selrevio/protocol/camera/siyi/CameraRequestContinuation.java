package biz.selrevio.protocol.camera.siyi;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

/**
 * Saves sendConfig's resume state. label tracks the suspension point and result holds the value it
 * resumes with.
 */
public final class CameraRequestContinuation extends BaseContinuation {
    int label;
    Object result;
    final SiyiCameraProtocol protocol;

    public CameraRequestContinuation(SiyiCameraProtocol siyiCameraProtocol, Continuation continuation) {
        super(continuation);
        this.protocol = siyiCameraProtocol;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption so the call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling sendConfig again with this object as the continuation.
        return this.protocol.sendConfig(false, null, null, this);
    }
}
