/*
 * Holds the resume state for FirmwareMismatchViewModel.queryDeviceFirmware. invokeSuspend stores
 * the result and calls the method again with this object, keeping one saved value between steps.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FirmwareMismatchContinuation extends BaseContinuation {
    int label;
    Object result;
    final FirmwareMismatchViewModel viewModel;
    Object savedValue0;

    public FirmwareMismatchContinuation(FirmwareMismatchViewModel x$0, Continuation x$1) {
        super(x$1);
        this.viewModel = x$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call; every other argument is null or 0.
        return this.viewModel.queryDeviceFirmware(null, 0, null, null, this);
    }
}
