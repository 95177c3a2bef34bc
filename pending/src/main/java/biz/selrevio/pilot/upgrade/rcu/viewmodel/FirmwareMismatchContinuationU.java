/*
 * Holds the resume state for FirmwareMismatchViewModel.upgradeGroundImage. invokeSuspend records
 * the result and re-enters that method with this object, which holds two objects and two ints
 * across suspensions.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FirmwareMismatchContinuationU extends BaseContinuation {
    int label;
    Object result;
    final FirmwareMismatchViewModel viewModel;
    Object savedValue0;
    Object savedValue1;
    int savedInt0;
    int savedInt1;

    public FirmwareMismatchContinuationU(FirmwareMismatchViewModel x$0, Continuation x$1) {
        super(x$1);
        this.viewModel = x$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.upgradeGroundImage(null, this);
    }
}
