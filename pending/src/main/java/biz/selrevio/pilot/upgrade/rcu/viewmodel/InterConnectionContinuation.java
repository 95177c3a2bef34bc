/*
 * Holds the resume state for InterConnectionViewModel.saveInterconnection. invokeSuspend stores
 * the delivered result and re-enters that method with this object, which keeps three saved values
 * across suspensions.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class InterConnectionContinuation extends BaseContinuation {
    int label;
    Object result;
    final InterConnectionViewModel viewModel;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;

    public InterConnectionContinuation(InterConnectionViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.saveInterconnection(null, null, this);
    }
}
