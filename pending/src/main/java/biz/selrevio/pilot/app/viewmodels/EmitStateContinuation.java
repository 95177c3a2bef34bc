/*
 * Suspended-call state for StringSetFlowMapper.emit. It keeps the label, the result and a spilled
 * value across a suspension, and on resume it stores the result and calls emit again with a null
 * value and itself.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class EmitStateContinuation extends y8.c_2 {

    int label;
    Object result;
    Object spilledValue;
    final StringSetFlowMapper mapper;

    public EmitStateContinuation(StringSetFlowMapper stringSetFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = stringSetFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit() that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
