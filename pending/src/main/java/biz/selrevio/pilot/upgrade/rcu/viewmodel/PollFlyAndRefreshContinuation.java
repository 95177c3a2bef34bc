/*
 * Holds suspended state for the static DeviceInfoViewModel.pollFlyAndRefresh; invokeSuspend saves
 * the resume value, sets the sign bit of label, and re-enters the method with the stored
 * DeviceInfoViewModel and this continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class PollFlyAndRefreshContinuation extends y8.c_2 {

    int savedInt0;

    Object savedArg0;

    int label;

    Object result;

    final DeviceInfoViewModel viewModel;

    public PollFlyAndRefreshContinuation(DeviceInfoViewModel deviceInfoViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = deviceInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceInfoViewModel.pollFlyAndRefresh(viewModel, this);
    }
}
