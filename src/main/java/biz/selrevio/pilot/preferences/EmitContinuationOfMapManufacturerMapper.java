/*
 * Resume state for MapManufacturerMapper.emit: when ContinuationImpl resumes it, invokeSuspend
 * saves the result, sets the sign bit of label and calls emit again with a null value and this
 * object as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfMapManufacturerMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MapManufacturerMapper outer;

    public EmitContinuationOfMapManufacturerMapper(MapManufacturerMapper mapManufacturerMapper, Continuation continuation) {
        super(continuation);
        this.outer = mapManufacturerMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
