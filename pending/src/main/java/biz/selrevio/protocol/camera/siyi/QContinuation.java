/*
 * Resume point for CameraControlProtocol.verifyChecksum: each resume stores the incoming value in
 * result and calls verifyChecksum again with this continuation.
 */
package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

public final class QContinuation extends coroutine.BaseContinuation {
    /* synthetic */ Object result;
    final /* synthetic */ CameraControlProtocol this$0;
    int label;

    public QContinuation(CameraControlProtocol protocol, Continuation continuation) {
        super(continuation);
        this.this$0 = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and the lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyChecksum(0L, this);
    }
}
