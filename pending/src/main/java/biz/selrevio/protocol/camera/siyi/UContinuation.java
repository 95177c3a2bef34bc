package biz.selrevio.protocol.camera.siyi;

import kotlin.coroutines.Continuation;

/**
 * Resume point for CameraControlProtocol.upgradeFirmware: each resume stores the incoming value in
 * result and calls upgradeFirmware again with this continuation.
 */
public final class UContinuation extends coroutine.BaseContinuation {
    int I$0;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    /* synthetic */ Object result;
    final /* synthetic */ CameraControlProtocol this$0;
    int label;

    public UContinuation(CameraControlProtocol protocol, Continuation continuation) {
        super(continuation);
        this.this$0 = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before upgradeFirmware is re-entered with two nulls ahead
        // of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upgradeFirmware(null, null, this);
    }
}
