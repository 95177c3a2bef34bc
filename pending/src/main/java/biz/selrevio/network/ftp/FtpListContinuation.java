/*
 * Continuation for FtpClient2.list: on resume it saves the incoming value, flags label and
 * re-enters list with a null argument and itself.
 */
package biz.selrevio.network.ftp;

import core.SyncResult;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FtpListContinuation extends BaseContinuation {
    int label;
    Object result;
    final FtpClient2 owner;

    public FtpListContinuation(FtpClient2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object outcome = owner.list(null, this);
        // A second suspension returns the marker as is; a finished value is wrapped by
        // SyncResult.box_impl before it goes back to the caller.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return SyncResult.box_impl(outcome);
    }
}
