/*
 * Suspended-call state for ConnectionStateCollector2.onConnectionState. On resume it stores the
 * result, sets the label's sign bit and calls that method again with a null value and itself.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class CollectStateContinuation extends y8.c_2 {

    int label;
    Object result;
    Object spilledValue;
    final ConnectionStateCollector2 collector;

    public CollectStateContinuation(ConnectionStateCollector2 connectionState, Continuation continuation) {
        super(continuation);
        this.collector = connectionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.onConnectionState(null, this);
    }
}
