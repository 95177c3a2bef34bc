/*
 * Resume state for AppPreferences.dispatch: invokeSuspend stores the value it is resumed with in
 * result, then re-enters dispatch with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class DispatchContinuationOfAppPreferences extends y8.c_2 {
    int label;
    Object result;
    final AppPreferences outer;

    public DispatchContinuationOfAppPreferences(AppPreferences appPreferences, Continuation continuation) {
        super(continuation);
        this.outer = appPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, so label's lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.outer.dispatch(this);
    }
}
