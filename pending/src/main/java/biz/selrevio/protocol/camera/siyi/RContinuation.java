/*
 * Resume point for CameraUpgradeProtocol.checkChecksum: each resume stores the incoming value in
 * result and calls checkChecksum again with this continuation.
 */
package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

public final class RContinuation extends coroutine.BaseContinuation {
    /* synthetic */ Object result;
    final /* synthetic */ CameraUpgradeProtocol this$0;
    int label;

    public RContinuation(CameraUpgradeProtocol protocol, Continuation continuation) {
        super(continuation);
        this.this$0 = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before checkChecksum is re-entered with 0L ahead of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkChecksum(0L, this);
    }
}
