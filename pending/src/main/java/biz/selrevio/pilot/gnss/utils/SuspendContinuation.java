/*
 * Resumes a suspended NtripUtils.sendNtripRequest call by storing the value it is resumed with in
 * result, flagging label, and re-entering that method with itself as the continuation.
 */
package biz.selrevio.pilot.gnss.utils;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends BaseContinuation {
    Object result;
    int label;
    final NtripUtils ntripUtils;

    public SuspendContinuation(NtripUtils ntripUtils, Continuation continuation) {
        super(continuation);
        this.ntripUtils = ntripUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null request arguments and this continuation, and hands back whatever
        // that call returns.
        return ntripUtils.sendNtripRequest(null, null, this);
    }
}
