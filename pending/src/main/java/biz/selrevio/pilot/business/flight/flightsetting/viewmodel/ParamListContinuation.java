/*
 * Resumes ParamListCollector.handleParamList on the collector it was built with, saving the
 * resumed value and flagging label first.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ParamListContinuation extends BaseContinuation {

    Object spilled;
    int label;
    Object result;
    final ParamListCollector collector;

    public ParamListContinuation(ParamListCollector paramListCollector, Continuation continuation) {
        super(continuation);
        this.collector = paramListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes null as the first argument, with this continuation as the second.
        return this.collector.handleParamList(null, this);
    }
}
