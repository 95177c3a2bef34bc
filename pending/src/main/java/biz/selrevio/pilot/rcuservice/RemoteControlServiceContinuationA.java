/*
 * Continuation for the suspending RemoteControlService.isCustomFirmware, with four int slots, two
 * object slots and a label kept across suspensions. On resume it stores the value, sets the
 * label's sign bit and calls isCustomFirmware again with itself.
 */
package biz.selrevio.pilot.rcuservice;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class RemoteControlServiceContinuationA extends BaseContinuation {
    int I$0;
    int I$1;
    int I$2;
    int I$3;
    Object L$0;
    Object L$1;
    int label;
    final RemoteControlService service;
    Object result;

    public RemoteControlServiceContinuationA(RemoteControlService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteControlService.isCustomFirmware(this.service, null, this);
    }
}
