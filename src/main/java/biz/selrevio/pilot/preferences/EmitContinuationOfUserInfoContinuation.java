/*
 * Resume state for UserInfoContinuation.emit: when ContinuationImpl resumes it, invokeSuspend
 * keeps the result, sets label's sign bit and calls emit again with null as the value and this
 * object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfUserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserInfoContinuation outer;

    public EmitContinuationOfUserInfoContinuation(UserInfoContinuation userInfoContinuation, Continuation continuation) {
        super(continuation);
        this.outer = userInfoContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
