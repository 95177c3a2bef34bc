/*
 * Resume state for PreferenceValueMapper.emit: when ContinuationImpl resumes it, invokeSuspend
 * stores the result, sets the sign bit of label and calls emit again with null as the value and
 * this object as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfPreferenceValueMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final PreferenceValueMapper outer;

    public EmitContinuationOfPreferenceValueMapper(PreferenceValueMapper preferenceValueMapper, Continuation continuation) {
        super(continuation);
        this.outer = preferenceValueMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
