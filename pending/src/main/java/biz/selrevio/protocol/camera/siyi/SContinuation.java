package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

/**
 * Resume point for CameraProtocol.requestAction: each resume stores the incoming value in result
 * and calls requestAction again with this continuation.
 */
public final class SContinuation extends coroutine.BaseContinuation {
    /* synthetic */ Object result;
    final /* synthetic */ CameraProtocol this$0;
    int label;

    public SContinuation(CameraProtocol cameraProtocol, Continuation continuation) {
        super(continuation);
        this.this$0 = cameraProtocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before requestAction is re-entered with null ahead of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestAction(null, this);
    }
}
