/*
 * Holds the suspension state of the static MavFtpController.uploadFile: one saved long, four saved
 * object locals and the resume label. On resumption it re-enters uploadFile with the owning
 * controller and itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class UploadFileContinuation extends y8.c_2 {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    /**
     * Outcome of the awaited step, stored for the re-entered uploadFile.
     */
    Object result;
    int label;
    final MavFtpController outer;

    public UploadFileContinuation(MavFtpController mavFtpController, Continuation continuation) {
        super(continuation);
        this.outer = mavFtpController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return MavFtpController.uploadFile(this.outer, null, null, this);
    }
}
