/*
 * Resume state for AppPreferences.fetch: invokeSuspend records the resumed value in result, then
 * calls fetch again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class FetchContinuationOfAppPreferences extends y8.c_2 {
    int label;
    Object result;
    final AppPreferences outer;

    public FetchContinuationOfAppPreferences(AppPreferences appPreferences, Continuation continuation) {
        super(continuation);
        this.outer = appPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetch(this);
    }
}
