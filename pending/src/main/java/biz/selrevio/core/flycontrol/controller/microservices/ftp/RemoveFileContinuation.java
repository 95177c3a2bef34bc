/*
 * Holds the suspension state of MavFtpController.removeFile: one saved int, one saved object and
 * the resume label. On each resumption it hands itself back to removeFile so the call continues.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class RemoveFileContinuation extends y8.c_2 {
    int I$0;
    Object L$0;
    /**
     * Value delivered by the awaited step, stored before removeFile is re-entered.
     */
    Object result;
    int label;
    final MavFtpController outer;

    public RemoveFileContinuation(MavFtpController mavFtpController, Continuation continuation) {
        super(continuation);
        this.outer = mavFtpController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.removeFile(null, this);
    }
}
