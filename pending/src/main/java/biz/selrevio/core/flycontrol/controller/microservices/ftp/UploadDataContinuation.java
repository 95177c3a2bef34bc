/*
 * Holds the suspension state of MavFtpController.uploadData: two saved object locals and the
 * resume label. Each resumption calls uploadData again, passing this object as the continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class UploadDataContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    /**
     * Value the awaited step resumed with, stored before uploadData runs again.
     */
    Object result;
    int label;
    final MavFtpController outer;

    public UploadDataContinuation(MavFtpController mavFtpController, Continuation continuation) {
        super(continuation);
        this.outer = mavFtpController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.uploadData(null, 0L, null, this);
    }
}
