package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfEnumIntPreferenceMapper extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final EnumIntPreferenceMapper outer;

    public EmitContinuationOfEnumIntPreferenceMapper(EnumIntPreferenceMapper enumIntPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.outer = enumIntPreferenceMapper;
    }

    /**
     * Sets label's sign bit after saving the result, so emit resumes with this continuation
     * instead of starting over.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
