/*
 * Continuation for RemoteControlImpl.broadcastToListeners, holding four object slots and a label
 * across suspensions. On resume invokeSuspend stores the value and calls broadcastToListeners with
 * itself, passing null for both other arguments.
 */
package biz.selrevio.pilot.rcuservice.binder;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class RemoteControlImplContinuation extends BaseContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    final RemoteControlImpl remoteImpl;
    Object result;

    public RemoteControlImplContinuation(RemoteControlImpl remoteImpl, Continuation continuation) {
        super(continuation);
        this.remoteImpl = remoteImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.remoteImpl.broadcastToListeners(null, null, this);
    }
}
