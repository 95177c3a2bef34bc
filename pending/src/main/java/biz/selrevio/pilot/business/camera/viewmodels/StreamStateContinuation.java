/*
 * Resumes ConnectionStateCollector2.handleConnectionState by storing the resumed value in result
 * and calling the method again with this object.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import kotlin.coroutines.Continuation;

public final class StreamStateContinuation extends y8.c_2 {
    final ConnectionStateCollector2 collector;
    Object spilled;
    int label;
    Object result;

    public StreamStateContinuation(ConnectionStateCollector2 connectionStateCollector2, Continuation continuation) {
        super(continuation);
        this.collector = connectionStateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // label's sign bit is set first. The value argument passed back is null, so only result
        // carries the resumed value.
        return this.collector.handleConnectionState(null, this);
    }
}
