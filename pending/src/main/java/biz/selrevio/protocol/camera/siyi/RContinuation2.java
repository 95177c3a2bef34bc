package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

/**
 * Resume point for CommonCameraUpgrade.sendChecksum: each resume stores the incoming value in
 * result and calls sendChecksum again with this continuation.
 */
public final class RContinuation2 extends coroutine.BaseContinuation {
    /* synthetic */ Object result;
    final /* synthetic */ CommonCameraUpgrade this$0;
    int label;

    public RContinuation2(CommonCameraUpgrade commonCameraUpgrade, Continuation continuation) {
        super(continuation);
        this.this$0 = commonCameraUpgrade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before sendChecksum is re-entered with false, 0L, 0L and
        // null ahead of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendChecksum(false, 0L, 0L, null, this);
    }
}
