/*
 * Holds the resume state for the static DeviceInfoViewModel.pollRcuAndRefresh. invokeSuspend
 * stores the result and re-enters it with the owning view model and this object, which keeps one
 * object and one int across suspensions.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class DeviceInfoContinuationB extends BaseContinuation {
    int label;
    Object result;
    final DeviceInfoViewModel viewModel;
    Object savedValue0;
    int savedInt0;

    public DeviceInfoContinuationB(DeviceInfoViewModel $receiver, Continuation $completion) {
        super($completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return DeviceInfoViewModel.pollRcuAndRefresh(this.viewModel, this);
    }
}
