/*
 * Resume state for EnumIntPreferenceMapper.emit: when ContinuationImpl resumes it, invokeSuspend
 * stores the result, ORs the sign bit into label and calls emit again with null as the value and
 * this object as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfEnumIntPreferenceMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final EnumIntPreferenceMapper outer;

    public EmitContinuationOfEnumIntPreferenceMapper(EnumIntPreferenceMapper enumIntPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.outer = enumIntPreferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
