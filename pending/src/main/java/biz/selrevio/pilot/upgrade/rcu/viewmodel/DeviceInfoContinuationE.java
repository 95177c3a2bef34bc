/*
 * Holds the resume state for the static DeviceInfoViewModel.connectGroundTransfer. invokeSuspend
 * saves the result and re-enters it with the stored view model and this object, which keeps one
 * object and one int.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class DeviceInfoContinuationE extends BaseContinuation {
    int label;
    Object result;
    final DeviceInfoViewModel viewModel;
    Object savedValue0;
    int savedInt0;

    public DeviceInfoContinuationE(DeviceInfoViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return DeviceInfoViewModel.connectGroundTransfer(this.viewModel, this);
    }
}
