/*
 * Holds the suspension state of GimbalController.requestGimbalUid: two saved object locals and the
 * resume label. Each resumption calls requestGimbalUid again with this object as its only
 * argument.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gimbal;

import kotlin.coroutines.Continuation;

public final class RequestGimbalUidContinuation extends y8.c_2 {
    Object L$0;
    Object L$1;
    /**
     * Value the awaited step resumed with, read by requestGimbalUid on re-entry.
     */
    Object result;
    int label;
    final GimbalController outer;

    public RequestGimbalUidContinuation(GimbalController gimbalController, Continuation continuation) {
        super(continuation);
        this.outer = gimbalController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.requestGimbalUid(this);
    }
}
