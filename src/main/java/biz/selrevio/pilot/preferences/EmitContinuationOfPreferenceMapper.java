/*
 * Resume state for PreferenceMapper.emit: on resumption through ContinuationImpl, invokeSuspend
 * keeps the result, adds label's sign bit and calls emit again with null and this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfPreferenceMapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final PreferenceMapper outer;

    public EmitContinuationOfPreferenceMapper(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.outer = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
