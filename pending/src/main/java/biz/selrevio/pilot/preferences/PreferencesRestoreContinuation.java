/*
 * Keeps AppPreferences.restore's state while it is suspended; resuming calls restore again with
 * this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class PreferencesRestoreContinuation extends BaseContinuation {

    final AppPreferences outer;
    Object result;
    /**
     * Numbers restore's pause point; the sign bit is added on each resumption.
     */
    int label;

    public PreferencesRestoreContinuation(AppPreferences outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.restore(this);
    }
}
