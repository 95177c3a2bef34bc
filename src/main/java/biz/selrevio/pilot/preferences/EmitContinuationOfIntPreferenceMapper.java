/*
 * Resume state for IntPreferenceMapper.emit: invokeSuspend, run by ContinuationImpl on resumption,
 * keeps the result, adds the sign bit to label and re-enters emit with null and this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfIntPreferenceMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final IntPreferenceMapper outer;

    public EmitContinuationOfIntPreferenceMapper(IntPreferenceMapper intPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.outer = intPreferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
