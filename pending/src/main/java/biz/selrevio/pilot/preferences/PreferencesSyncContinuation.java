/*
 * Keeps AppPreferences.sync's state while it is suspended and resumes it by calling sync again
 * with this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class PreferencesSyncContinuation extends BaseContinuation {

    final AppPreferences outer;
    Object result;
    int label;
    /**
     * A slot for a value that sync needs after its pause, since its Java locals do not survive a
     * return.
     */
    Object savedValue;

    public PreferencesSyncContinuation(AppPreferences outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.sync(this);
    }
}
