/*
 * Resume state for BooleanPreferenceMapper.emit: when ContinuationImpl resumes it, invokeSuspend
 * stores the result, adds the sign bit to label and calls emit again with null as the value and
 * itself as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfBooleanPreferenceMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final BooleanPreferenceMapper outer;

    public EmitContinuationOfBooleanPreferenceMapper(BooleanPreferenceMapper booleanPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.outer = booleanPreferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
