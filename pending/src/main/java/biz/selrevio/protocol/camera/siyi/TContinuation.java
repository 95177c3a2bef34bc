package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

/**
 * Resume point for CommonCameraUpgrade.runUpgrade: each resume stores the incoming value in result
 * and calls runUpgrade again with this continuation as its last argument.
 */
public final class TContinuation extends coroutine.BaseContinuation {
    int I$0;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    boolean Z$0;
    /* synthetic */ Object result;
    final /* synthetic */ CommonCameraUpgrade this$0;
    int label;

    public TContinuation(CommonCameraUpgrade commonCameraUpgrade, Continuation continuation) {
        super(continuation);
        this.this$0 = commonCameraUpgrade;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before runUpgrade is re-entered with false and three nulls
        // ahead of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runUpgrade(false, null, null, null, this);
    }
}
