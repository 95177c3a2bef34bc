/*
 * Holds the suspension state of MavFtpController.request across its suspension points: two saved
 * ints, two saved objects and the resume label. Resumption re-enters request with this object as
 * the continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp;

import kotlin.coroutines.Continuation;

public final class RequestContinuation extends y8.c_2 {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    /**
     * Outcome of the awaited step, read by request after it is re-entered.
     */
    Object result;
    int label;
    final MavFtpController outer;

    public RequestContinuation(MavFtpController mavFtpController, Continuation continuation) {
        super(continuation);
        this.outer = mavFtpController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.request(0, 0, 0, null, this);
    }
}
