/*
 * Holds the resume state for InterConnectionViewModel.setRelayStatus. invokeSuspend stores the
 * result and re-enters the method with this object, which keeps a boolean flag and four values
 * between steps.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class InterConnectionFlowContinuation extends BaseContinuation {
    boolean savedFlag;
    int label;
    Object result;
    final InterConnectionViewModel viewModel;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;

    public InterConnectionFlowContinuation(InterConnectionViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call; the boolean argument is fixed at false.
        return this.viewModel.setRelayStatus(false, this);
    }
}
