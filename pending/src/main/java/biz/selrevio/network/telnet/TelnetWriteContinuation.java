/*
 * Continuation for TelnetClient.write: invokeSuspend saves the resumed value, sets the resume bit
 * on label and re-enters write with null, 0, null and this object.
 */
package biz.selrevio.network.telnet;

import core.SyncResult;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TelnetWriteContinuation extends BaseContinuation {
    int label;
    Object result;
    final TelnetClient owner;

    public TelnetWriteContinuation(TelnetClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object outcome = owner.write(null, 0, null, this);
        // COROUTINE_SUSPENDED passes up unchanged so the caller suspends; a completed value is
        // wrapped by SyncResult.box_impl.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return SyncResult.box_impl(outcome);
    }
}
