/*
 * Resumes ConnectionStateCollector.handleConnectionState, keeping label, result and a spilled
 * object field alongside the collector it calls back into.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ToggleContinuation extends BaseContinuation {

    Object spilled;
    int label;
    Object result;
    final ConnectionStateCollector collector;

    public ToggleContinuation(ConnectionStateCollector connectionStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = connectionStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes false for the boolean argument, with this continuation as the second.
        return this.collector.handleConnectionState(false, this);
    }
}
