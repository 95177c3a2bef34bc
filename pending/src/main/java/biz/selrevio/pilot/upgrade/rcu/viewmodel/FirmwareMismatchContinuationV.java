/*
 * Holds the resume state for FirmwareMismatchViewModel.upgradeMcu. invokeSuspend stores the result
 * and re-enters upgradeMcu with this object, which keeps one saved value.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FirmwareMismatchContinuationV extends BaseContinuation {
    int label;
    Object result;
    final FirmwareMismatchViewModel viewModel;
    Object savedValue0;

    public FirmwareMismatchContinuationV(FirmwareMismatchViewModel x$0, Continuation x$1) {
        super(x$1);
        this.viewModel = x$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state in; the other arguments are null and false.
        return this.viewModel.upgradeMcu(null, false, this);
    }
}
