/*
 * Resume state for PreferenceEntryMapper.emit: invokeSuspend keeps the resumed value in result and
 * calls emit again, passing null as the value and this object as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfPreferenceEntryMapper extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final PreferenceEntryMapper outer;

    public EmitContinuationOfPreferenceEntryMapper(PreferenceEntryMapper preferenceEntryMapper, Continuation continuation) {
        super(continuation);
        this.outer = preferenceEntryMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
