/*
 * Resume state for AppPreferences.update: invokeSuspend records the resumed value in result, then
 * calls update again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class UpdateContinuationOfAppPreferences extends y8.c_2 {
    int label;
    Object result;
    final AppPreferences outer;

    public UpdateContinuationOfAppPreferences(AppPreferences appPreferences, Continuation continuation) {
        super(continuation);
        this.outer = appPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, so label's lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.outer.update(this);
    }
}
