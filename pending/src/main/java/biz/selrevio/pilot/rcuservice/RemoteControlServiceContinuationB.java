/*
 * Continuation for the suspending RemoteControlService.awaitRcuFlow. On resume it records the
 * result, sets the label's sign bit and calls awaitRcuFlow again with itself, passing null as the
 * middle argument.
 */
package biz.selrevio.pilot.rcuservice;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class RemoteControlServiceContinuationB extends BaseContinuation {
    int label;
    Object result;
    final RemoteControlService service;

    public RemoteControlServiceContinuationB(RemoteControlService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteControlService.awaitRcuFlow(this.service, null, this);
    }
}
